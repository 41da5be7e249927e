/*
 * Binds the funding calculation info screen's layout to its activity: the only bound expression
 * wires the continue button to the activity's close method, and the included toolbar binding is
 * carried along as a child. Dirty bits in mDirtyFlags record what changed: 0x1 for the toolbar in
 * observable slot 0, 0x2 for the activity and 0x4 for a full invalidation. setActivity and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the bits,
 * updates the click handler when 0x2 or 0x4 is set, and always runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.investments.onboarding.views.InvestFundingCalcInfoActivity;

public class InvestFundingCalcInfoBinding extends FundingCalcInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: slot 0 is the root, and the included toolbar layout sits at slot 2
        // inside it; the button at slot 1 is found by its layout tag, and slots 3 to 5 by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.image, 3);
        sViewsWithIds.put(com.torrevik.R.id.header, 4);
        sViewsWithIds.put(com.torrevik.R.id.body, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private ActivityRunnable mActivityHandler;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar keeps its own flags, so pending work there also counts as pending
        // here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already falls inside the 0x6 mask in
            // executeBindings, so the click handler is rebound whatever the other bits were.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((InvestFundingCalcInfoActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(InvestFundingCalcInfoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestFundingCalcInfoBinding.ActivityRunnable ActivityActivityClose = null;
        // activity
        final InvestFundingCalcInfoActivity Activity = activity;

        // Mask 0x6 means activity changed (0x2) or full invalidation (0x4); with a null activity
        // the handler stays null and the button is given a null runnable.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Activity != null) {
                // read ActivityRunnable = activity::close
                ActivityActivityClose = mActivityHandler;
                if (ActivityActivityClose == null) {
                    ActivityActivityClose = new InvestFundingCalcInfoBinding.ActivityRunnable();

                    mActivityHandler = ActivityActivityClose;
                }
                ActivityActivityClose = (ActivityActivityClose).withActivity(Activity);
            }

            BindingAdapters.setOnClickRunnable(this.continueButton, ActivityActivityClose);
        }
        executeBindingsOn(toolbarBinding);
    }

    public static class ActivityRunnable implements Runnable {
        private InvestFundingCalcInfoActivity activity;

        @Override
        public void run() {
            activity.close();
        }

        public ActivityRunnable withActivity(InvestFundingCalcInfoActivity activity) {

            this.activity = activity;
            // Returns null when given a null activity, so callers get either a runnable with a
            // target or nothing.
            return (activity == null) ? null : this;
        }
    }

    public InvestFundingCalcInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InvestFundingCalcInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (app.databinding.ToolbarBinding) bindings[2]
        );
        this.continueButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Links the included toolbar binding to this binding as its container, alongside the
        // single observable slot declared in the super call.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
}
