/*
 * Binds a funding screen's layout to a BudgetFundingActivity. Two text views show the activity's
 * target and contribution amount strings, and the two inherited buttons get their enabled state
 * from the activity's loading observable. Their click actions call startFunding and
 * openDirectDepositIntro. setFundingActivity, invalidateAll and onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bit group is set, handing the views cached Runnable
 * objects that it re-points at the current activity on each pass.
 */
package app.budget.databinding;

import android.view.View;

import app.ui.binding.ViewBindings;

/**
 * Relies on the cancelButton, fundButton and activity fields it inherits, which the superclass
 * constructor and setFundingActivity fill in.
 */
public class BudgetFundingBinding extends FundingBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the toolbar, found by its view id, in slot 5 of the bindings array; the other slots
        // hold views found by their binding tags.
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView hintText;
    /**
     * Receives the string read from the activity's target amount observable; hintText above
     * receives the contribution amount string.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView labelText;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private FundingSecondaryRunnable secondaryRunnable;
    /**
     * Both click runnables are created lazily on the first pass with a non-null activity and then
     * reused, with only their activity reference changing.
     */
    private FundingPrimaryRunnable primaryRunnable;

    /**
     * Maps the root's views into a six-slot array, indices 0 to 5, and hands it to the private
     * constructor.
     */
    public BudgetFundingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BudgetFundingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registrations 0 to 2 in executeBindings;
        // slots 4, 3 and 5 are passed in the superclass's parameter order.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        // Clears the tags mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.fundButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        // Links the root view to this binding before the first bind is scheduled.
        setRootTag(root);
        // Leaves only the invalidate-all bit set; every group mask in executeBindings includes it,
        // so the first pass refreshes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them: 0x10 alone is enough because each mask (0x1f,
     * 0x19, 0x18, 0x1a, 0x1c) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidation until the executeBindings pass that zeroes the flags.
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

    /**
     * Accepts only variable id 7798784 and returns false for any other id without touching state;
     * a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (7798784 == variableId) {
            setFundingActivity((com.torrevik.budget.funding.BudgetFundingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in every group mask, so all texts, enabled states and click actions are refreshed
     * and every observable is re-registered against the new activity. A null activity gives null
     * texts, null click actions and disabled buttons.
     */
    @Override
    public void setFundingActivity(@androidx.annotation.Nullable com.torrevik.budget.funding.BudgetFundingActivity FundingActivity) {
        this.activity = FundingActivity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the activity variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(7798784);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot the observable was registered under in executeBindings: 0 is
     * target amount text, 1 is contribution amount text, 2 is loading; any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((app.databinding.ObservableString) object, fieldId);
            case 1:
                return onChangeSubtitle((app.databinding.ObservableString) object, fieldId);
            case 2:
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the target text bit 0x1; other field ids return false and set nothing.
     * The next two handlers follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onChangeTitle(app.databinding.ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(app.databinding.ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving while views are updated
     * sets fresh bits for another pass instead of being lost. All values are read first and then
     * applied to views, each step under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> activityTargetAmountText = null;
        androidx.databinding.ObservableField<java.lang.String> activityContributionAmountText = null;
        FundingPrimaryRunnable activityFundingPrimaryRunnableBundleBudgetFundingActivity = null;
        java.lang.String activityTargetAmountTextGet = null;
        FundingSecondaryRunnable activityFundingSecondaryRunnableBundleBudgetFundingActivity = null;
        androidx.databinding.ObservableBoolean activityLoading = null;
        java.lang.String activityContributionAmountTextGet = null;
        com.torrevik.budget.funding.BudgetFundingActivity activity = this.activity;
        boolean activityLoadingGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is target text, activity and invalidate-all. For example, a contribution text
            // change alone (0x2) gives 0x2 & 0x19 = 0, so the label is skipped, while 0x2 & 0x1a =
            // 0x2 updates the hint.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (activity != null) {
                        // read activity.targetAmountText
                        activityTargetAmountText = activity.getTargetAmountText();
                    }
                    // Registers slot 0 even with null, so a null activity drops the earlier
                    // observable instead of keeping it watched.
                    updateRegistration(0, activityTargetAmountText);

                if (activityTargetAmountText != null) {
                    // read activity.targetAmountText.get()
                    activityTargetAmountTextGet = activityTargetAmountText.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // Click actions depend only on the activity reference, so they are rebuilt
                    // only when the activity bit or invalidate-all is set.
                    if (activity != null) {
                        // read activity::startFunding
                        activityFundingPrimaryRunnableBundleBudgetFundingActivity = (((this.primaryRunnable == null) ? (this.primaryRunnable = new FundingPrimaryRunnable()) : this.primaryRunnable)).withActivity(activity);
                        // read activity::openDirectDepositIntro
                        activityFundingSecondaryRunnableBundleBudgetFundingActivity = (((this.secondaryRunnable == null) ? (this.secondaryRunnable = new FundingSecondaryRunnable()) : this.secondaryRunnable)).withActivity(activity);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (activity != null) {
                        // read activity.contributionAmountText
                        activityContributionAmountText = activity.getContributionAmountText();
                    }
                    updateRegistration(1, activityContributionAmountText);

                if (activityContributionAmountText != null) {
                    // read activity.contributionAmountText.get()
                    activityContributionAmountTextGet = activityContributionAmountText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (activity != null) {
                        // read activity.loading
                        activityLoading = activity.getLoading();
                    }
                    updateRegistration(2, activityLoading);

                // With no activity or no observable, activityLoadingGet stays false and both
                // buttons end up disabled.
                if (activityLoading != null) {
                    // read activity.loading.get()
                    activityLoadingGet = activityLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both buttons take the boolean read from the loading observable as their enabled
            // state.
            this.cancelButton.setEnabled(activityLoadingGet);
            this.fundButton.setEnabled(activityLoadingGet);
        }
        // A change in a field never reaches this branch; only a new activity or a full
        // invalidation does.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setOnClickAction(this.cancelButton, activityFundingSecondaryRunnableBundleBudgetFundingActivity);
            ViewBindings.setOnClickAction(this.fundButton, activityFundingPrimaryRunnableBundleBudgetFundingActivity);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The label gets null when the activity or its observable is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, activityTargetAmountTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, activityContributionAmountTextGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.targetAmountText
        flag 1 (0x2L): activity.contributionAmountText
        flag 2 (0x4L): activity.loading
        flag 3 (0x8L): activity
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public static class FundingPrimaryRunnable implements java.lang.Runnable {
        private com.torrevik.budget.funding.BudgetFundingActivity activity;

        /**
         * Stores the activity and returns this, or null for a null activity, so the view gets no
         * action at all.
         */
        public FundingPrimaryRunnable withActivity(com.torrevik.budget.funding.BudgetFundingActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls startFunding on the activity stored by the last withActivity call.
            activity.startFunding();
        }
    }


    public static class FundingSecondaryRunnable implements java.lang.Runnable {
        private com.torrevik.budget.funding.BudgetFundingActivity activity;

        public FundingSecondaryRunnable withActivity(com.torrevik.budget.funding.BudgetFundingActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls openDirectDepositIntro on the activity stored by the last withActivity call.
            activity.openDirectDepositIntro();
        }
    }


}
