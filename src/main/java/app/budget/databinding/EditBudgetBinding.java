/*
 * Binds the edit-budget layout to an EditBudgetActivity. The EditText shows the activity's amount
 * text and takes its editor-action and focus listeners from the activity. The action button calls
 * updateAmount and follows the loading observable for its enabled state. setActivity,
 * invalidateAll and onFieldChange set bits in mDirtyFlags (amount text 0x1, loading 0x2, activity
 * 0x4, everything 0x8). executeBindings clears the bits and refreshes only the matching views,
 * re-pointing one cached EditBudgetRunnable at the current activity.
 */
package app.budget.databinding;

import android.view.View;

import app.ui.binding.ViewBindings;

public class EditBudgetBinding extends EditBudgetBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 3; the other three slots come from tagged
        // views.
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 3);
    }

    // listeners
    private EditBudgetRunnable activityRunnable;

    /**
     * Maps the root's views into a four-slot array and hands it to the private constructor.
     */
    public EditBudgetBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditBudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for amount text and 1 for loading; bindings[1] and bindings[2]
        // are the text input and button, and bindings[3] is the toolbar.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.actionButton.setTag(null);
        this.textInput.setTag(null);
        // The root ConstraintLayout is kept in a private field declared further down; nothing is
        // bound to it after its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8, which every mask in executeBindings contains, so the first pass
        // sets text, listeners and button state.
        invalidateAll();
    }

    /**
     * 0x8 replaces the flags; it suffices because each of 0xf, 0xc, 0xd and 0xe includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidation until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (11 == variableId) {
            setActivity((com.torrevik.budget.edit.EditBudgetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in all three masks, so a new activity, or null, refreshes the text, the
     * listeners, the click action and the enabled state, and re-registers both observables.
     */
    @Override
    public void setActivity(@androidx.annotation.Nullable com.torrevik.budget.edit.EditBudgetActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Slot 0 is the amount text observable and slot 1 the loading observable, as registered in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((app.databinding.ObservableString) object, fieldId);
            case 1:
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, the amount text: field id 0 sets 0x1, and any other id is ignored.
     */
    private boolean onChangeSubtitle(app.databinding.ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the loading observable, setting 0x2 for field id 0.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so bits set during this pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener activityFocusListener = null;
        androidx.databinding.ObservableField<java.lang.String> activityAmountText = null;
        EditBudgetRunnable activityEditBudgetRunnableBundleEditBudgetActivity = null;
        java.lang.String activityAmountTextGet = null;
        com.torrevik.budget.edit.EditBudgetActivity activity = this.activity;
        android.widget.TextView.OnEditorActionListener activityEditorActionListener = null;
        androidx.databinding.ObservableBoolean activityLoading = null;
        boolean activityLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is activity or invalidate-all; listeners and the click runnable are read only
            // when the activity itself may have changed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (activity != null) {
                        // read activity.focusListener
                        activityFocusListener = activity.getFocusListener();
                        // read activity::updateAmount
                        activityEditBudgetRunnableBundleEditBudgetActivity = (((this.activityRunnable == null) ? (this.activityRunnable = new EditBudgetRunnable()) : this.activityRunnable)).withActivity(activity);
                        // read activity.editorActionListener
                        activityEditorActionListener = activity.getEditorActionListener();
                    }
            }
            // A text change alone (0x1) passes 0x1 & 0xd but fails 0x1 & 0xc and 0x1 & 0xe, so
            // only the EditText text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activity != null) {
                        // read activity.amountText
                        activityAmountText = activity.getAmountText();
                    }
                    // Registering null when there is no activity drops the earlier observable.
                    updateRegistration(0, activityAmountText);

                if (activityAmountText != null) {
                    // read activity.amountText.get()
                    activityAmountTextGet = activityAmountText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activity != null) {
                        // read activity.loading
                        activityLoading = activity.getLoading();
                    }
                    updateRegistration(1, activityLoading);

                // activityLoadingGet stays false without an activity or observable, so the button
                // is then disabled.
                if (activityLoading != null) {
                    // read activity.loading.get()
                    activityLoadingGet = activityLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, activityAmountTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindings.setOnClickAction(this.actionButton, activityEditBudgetRunnableBundleEditBudgetActivity);
            // A null activity passes null listeners here, removing earlier ones from the EditText.
            this.textInput.setOnEditorActionListener(activityEditorActionListener);
            this.textInput.setOnFocusChangeListener(activityFocusListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button's enabled state is the boolean read from the loading observable.
            this.actionButton.setEnabled(activityLoadingGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /* flag mapping
        flag 0 (0x1L): activity.amountText
        flag 1 (0x2L): activity.loading
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public static class EditBudgetRunnable implements java.lang.Runnable {
        private com.torrevik.budget.edit.EditBudgetActivity activity;

        /**
         * Returns null for a null activity so the button gets no action; otherwise returns this
         * cached instance.
         */
        public EditBudgetRunnable withActivity(com.torrevik.budget.edit.EditBudgetActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls updateAmount on the activity stored by the last withActivity call.
            activity.updateAmount();
        }
    }


}
