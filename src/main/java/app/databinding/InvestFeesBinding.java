/*
 * Binds the invest-fees layout to an InvestManagementFeesActivity, so that tapping the icon runs
 * the activity's onBackPressed. setActivity stores the activity, marks it dirty and requests a
 * rebind. executeBindings then takes the dirty bits under the lock, clears them and attaches a
 * reused BackPressRunnable to the icon. The four text views are only mapped by ID and get no bound
 * values here. The dirty bits are the state shared between setActivity, invalidateAll and
 * executeBindings, and each of these methods changes them inside synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvestFeesBinding extends InvestManagementFeesBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 of the bindings array hold the views found by ID. Slots 0 and 1, the root
        // and the icon, are filled without this table.
        sViewsWithIds.put(com.torrevik.R.id.tv_header, 2);
        sViewsWithIds.put(com.torrevik.R.id.tv_title, 3);
        sViewsWithIds.put(com.torrevik.R.id.tv_content, 4);
        sViewsWithIds.put(com.torrevik.R.id.tv_disclaimer, 5);
    }
    // listeners
    @Nullable
    private InvestFeesBinding.BackPressRunnable mBackPressRunnable;

    public InvestFeesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns six slots, indexed as in sViewsWithIds.
        // The private constructor casts these slots to the parent's view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InvestFeesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the bound views; setRootTag then tags the root with this binding so
        // it can be found from the view.
        this.root.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit. executeBindings tests 0x3, so this alone rebuilds the
                // icon listener even when no activity has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the activity's variable ID. Any other ID is ignored and reported with false, so
        // callers can tell the variable was not set.
        if (10 == variableId) {
            setActivity((com.torrevik.investments.upsell.views.InvestManagementFeesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.investments.upsell.views.InvestManagementFeesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are told before the rebind is scheduled. The icon itself only
        // changes later, in executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setActivity call during the
            // rebind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrevik.investments.upsell.views.InvestManagementFeesActivity activity = this.mActivity;
        InvestFeesBinding.BackPressRunnable activityOnBackPressedAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the listener stays null, and null is passed to the icon's click
            // adapter.
            if (activity != null) {
                    // read activity::onBackPressed
                        if (this.mBackPressRunnable == null) {
                            // Created once and reused; withActivity only swaps the target
                            // activity.
                            this.mBackPressRunnable = new BackPressRunnable();
                        }
                        activityOnBackPressedAndroidViewViewOnClickListener = this.mBackPressRunnable.withActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setOnClickRunnable(this.icon, activityOnBackPressedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackPressRunnable implements java.lang.Runnable {
        private com.torrevik.investments.upsell.views.InvestManagementFeesActivity activity;
        public BackPressRunnable withActivity(com.torrevik.investments.upsell.views.InvestManagementFeesActivity value) {
            this.activity = value;
            // Returns null for a null activity, so the caller binds no click handler at all.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
