/*
 * Fills the coach-marks screen from a bound BudgetCoachMarksActivity: five text and progress views
 * plus the close button's action. Nothing is observed, so views change only when the activity is
 * set again or the binding is invalidated; either one sets a dirty bit and requests a rebind.
 * executeBindings then reads every value from the activity in one step and writes all of them. The
 * close button runs the activity's onClickDismiss through a reusable runnable.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.budget.bottomsheet.BudgetCoachMarksActivity;
import com.torrevik.widgets.RoundedFrameLayout;

import app.ui.binding.ViewBindings;

public class CoachMarksBindingImpl extends CoachMarksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by id, into slot 7; slots 0 to 6 hold the root and the bound
        // views, giving the 8 slots passed to mapBindings.
        sViewsWithIds.put(com.torrevik.R.id.bottom, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final ProgressBar mboundView3;
    private final androidx.emoji.widget.EmojiTextView mboundView4;
    private final TextView mboundView5;
    // Custom Callbacks
    private CoachMarksRunnable dismissRunnable;

    public CoachMarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoachMarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: values are read once per pass and not watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundedFrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.emoji.widget.EmojiTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a new activity; both fall under the single 0x3
                // mask, so either one rewrites every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; anything else returns false and leaves the binding
        // unchanged.
        if (7798784 == variableId) {
            setCoachMarksActivity((com.torrevik.budget.bottomsheet.BudgetCoachMarksActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoachMarksActivity(com.torrevik.budget.bottomsheet.BudgetCoachMarksActivity CoachMarksActivity) {
        // Stores the activity, marks 0x1 and requests a rebind, so the new values show on the next
        // pass; setting the same object twice still triggers a full rewrite.
        this.activity = CoachMarksActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798784);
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
        // Flags are copied and cleared under the lock, so changes arriving mid-pass set bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity.getProgress()
        int activityProgress = 0;
        // activity.getSpentText()
        java.lang.String activitySpentText = null;
        // activity.getTitleText()
        java.lang.String activityTitleText = null;
        // activity.getPeriodText()
        java.lang.String activityPeriodText = null;
        // activity.getTargetProgressText()
        java.lang.String activityTargetProgressText = null;
        // activity.getProgressMax()
        int activityProgressMax = 0;
        // activity::dismiss
        CoachMarksRunnable activityDismissRunnable = null;
        // activity
        BudgetCoachMarksActivity activity = this.activity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no activity every value keeps its default: zero progress and max, null
                // texts and a null dismiss action. The progress bar is driven by
                // getRemainingAmount and its maximum by getSpentAmount.
                if (activity != null) {
                    // read activity.getProgress()
                    activityProgress = activity.getRemainingAmount();
                    // read activity.getSpentText()
                    activitySpentText = activity.getSpentText();
                    // read activity.getTitleText()
                    activityTitleText = activity.getTitleText();
                    // read activity.getPeriodText()
                    activityPeriodText = activity.getPeriodText();
                    // read activity.getTargetProgressText()
                    activityTargetProgressText = activity.getTargetProgressText();
                    // read activity.getProgressMax()
                    activityProgressMax = activity.getSpentAmount();
                    // read activity::dismiss
                    activityDismissRunnable = ((dismissRunnable == null) ? (dismissRunnable = new CoachMarksRunnable()) : dismissRunnable).bindActivity(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setOnClickAction(this.closeButton, activityDismissRunnable);
            TextViewBindingAdapter.setText(this.mboundView1, activitySpentText);
            TextViewBindingAdapter.setText(this.mboundView2, activityTargetProgressText);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // Example: with an old max of 100, a new max of 500 and progress 300, setting progress
            // first would clamp it to 100 and leave it there.
            this.mboundView3.setMax(activityProgressMax);
            this.mboundView3.setProgress(activityProgress);
            TextViewBindingAdapter.setText(this.mboundView4, activityPeriodText);
            TextViewBindingAdapter.setText(this.mboundView5, activityTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class CoachMarksRunnable implements java.lang.Runnable {
        private BudgetCoachMarksActivity activity;
        public CoachMarksRunnable bindActivity(BudgetCoachMarksActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the close button is given no action.
            return activity == null ? null : this;
        }
        @Override
        public void run() {
            activity.onClickDismiss();
        }
    }
}
