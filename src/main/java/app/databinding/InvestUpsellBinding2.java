/*
 * Concrete data binding that keeps one ViewPager2 in step with an InvestUpsellActivity.
 * setActivity or setVariable stores the activity and marks a dirty bit. executeBindings later
 * reads the activity's adapter and hands it to the pager. mDirtyFlags is the shared state: bit 0x1
 * means the activity changed and bit 0x2 means everything must rebind. Every read and write of it
 * holds the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InvestUpsellBinding2 extends InvestUpsellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InvestUpsellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private InvestUpsellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[0]
            );
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes an adapter even if no
        // activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is dropped; 0x2 already forces every
                // binding.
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
        // 10 is the generated id of the bound variable
        if (10 == variableId) {
            setActivity((com.torrevik.investments.upsell.views.InvestUpsellActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.investments.upsell.views.InvestUpsellActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The constructor registers no observable fields (count 0), so nothing is handled
            // here.
            switch (localFieldId) {
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so setters running meanwhile set fresh bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrevik.investments.upsell.views.InvestUpsellActivity activity = this.activity;
        adapters.ItemAdapter<invest.upsell.InvestUpsellPage> activityAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity.adapter
                    activityAdapter = activity.getAdapter();
                }
        }
        // Either bit leads here, and with no activity the adapter passed is null. Flags of 0x3
        // after invalidateAll then setActivity still apply the adapter once and end at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setViewPager2Adapter(this.viewPager, activityAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
