/*
 * Binds a screen with a submit button and an included toolbar to an activity, so that the button
 * calls the activity's onContinueClicked. bindActivity sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags, rebuilds the click runnable when the activity or
 * full-rebind bit is set, and always forwards to the toolbar binding.
 */
package app.databinding;

import android.view.View;

/**
 * The button, title and toolbar fields and the activity field are not declared here, so they come
 * from the parent class.
 */
public class NonAmericanCitizenBinding extends app.databinding.NonAmericanCitizenBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Four slots: 0 is the root, 1 the button, 2 the toolbar include contained in the root,
        // and 3 the title view, located by id because nothing binds to it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.torrevik.R.layout.toolbar});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.torrevik.R.id.title, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private app.databinding.NonAmericanCitizenBinding.ActivityRunnable activityRunnable;

    public NonAmericanCitizenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private NonAmericanCitizenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange maps to the toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[2]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 2 only. Mask 0x6 includes that
                // bit, so the first pass sets the button's click runnable.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A slot 0 change sets bit 0x1. Because 0x1 & 0x6 = 0, such a pass leaves the button alone and
     * only forwards to the toolbar.
     */
    private boolean onViewModelChanged(app.databinding.ToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 (0x2), which is inside mask 0x6, so the next pass aims the runnable at the new
     * activity. 10 is the variable id that setVariable also accepts.
     */
    @Override
    public void bindActivity(com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is recognised; any other id returns false without changing state.
        if (10 == variableId) {
            bindActivity((com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during the pass set fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity activity = this.activity;
        app.databinding.NonAmericanCitizenBinding.ActivityRunnable activityContinueRunnable = null;
        if (((dirtyFlags & 0x6L) != 0)) {

                // With a null activity the runnable stays null, and the button's click runnable is
                // set to null.
                if (activity != null) {
                    // Created once per binding and then retargeted by setValue.
                    activityContinueRunnable = (activityRunnable == null) ? (activityRunnable = new app.databinding.NonAmericanCitizenBinding.ActivityRunnable()) : activityRunnable;
                    activityContinueRunnable = activityContinueRunnable.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.databinding.BindingAdapters.setOnClickRunnable(this.submitButton, activityContinueRunnable);
        }
        // Always runs, even when mask 0x6 did not match.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ActivityRunnable implements java.lang.Runnable {
        private com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity value;
        public app.databinding.NonAmericanCitizenBinding.ActivityRunnable setValue(com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity value) {
            this.value = value;
            // Null in gives null out, so no runnable is handed out for a missing activity.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // A click on the button ends here, in the activity's onContinueClicked.
            this.value.onContinueClicked();
        }
    }
    // dirty flag: bit 0 toolbar, bit 1 activity, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
