/*
 * Binds the review prompt layout to an AskForReviewActivity and wires its two buttons to runnables
 * that call back into that activity. setActivity stores the activity, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object lock
 * and hands each button a reusable runnable holding the activity. The layout registers no
 * observable fields, so rebinds come from setActivity or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.review.AskForReviewActivity;

public class AskForReviewBinding2 extends AskForReviewBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The image has an ID but no binding expression; this entry lets mapBindings place it at
        // slot 3 of the bindings array.
        VIEWS_WITH_IDS.put(R.id.invited_to_goal_image, 3);
    }

    private NegativeClickRunnable negativeRunnable;
    private PositiveClickRunnable positiveRunnable;
    /**
     * Bit 0x1 means the activity changed and 0x2 means a full rebind; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1;
    private final com.torrevik.widgets.RoundedFrameLayout
            mboundView0;

    public AskForReviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id leaves state untouched and returns
        // false.
        if (10 == variableId) {
            setActivity((AskForReviewActivity) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(AskForReviewActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AskForReviewActivity activity = this.activity;

        NegativeClickRunnable activityUiWebViewClientAndroidViewViewOnClickListener = null;
        PositiveClickRunnable activityUiDocumentBindLinkAdapterAndroidViewViewOnClickListener = null;

        // Both blocks test 0x3, so either a new activity or a full invalidation reassigns both
        // buttons; with a null activity both runnables stay null and the buttons are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // The runnables are created once and rebound on later passes, so each button keeps
                // the same instance across activity changes.
                if (negativeRunnable == null) {
                    negativeRunnable = new NegativeClickRunnable();
                }
                activityUiWebViewClientAndroidViewViewOnClickListener = negativeRunnable.bindActivity(activity);
                if (positiveRunnable == null) {
                    positiveRunnable = new PositiveClickRunnable();
                }
                activityUiDocumentBindLinkAdapterAndroidViewViewOnClickListener = positiveRunnable.bindActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The primary button runs onReviewDeclined and the secondary button runs
            // onReviewAccepted.
            BindingAdapters.setOnClickRunnable(this.primaryButton, activityUiWebViewClientAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.secondaryButton, activityUiDocumentBindLinkAdapterAndroidViewViewOnClickListener);
        }
    }

    public static class PositiveClickRunnable implements Runnable {
        private AskForReviewActivity value;
        /**
         * Returns null rather than itself for a null activity, so the binding hands out null
         * instead of a runnable with no target.
         */
        public AskForReviewBinding2.PositiveClickRunnable bindActivity(AskForReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.onReviewAccepted();
        }
    }

    public static class NegativeClickRunnable implements Runnable {
        private AskForReviewActivity value;
        public AskForReviewBinding2.NegativeClickRunnable bindActivity(AskForReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.onReviewDeclined();
        }
    }

    private AskForReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3], (android.widget.Button) bindings[1], (android.widget.Button) bindings[2]

        );
        // bindings[0] is the root, [1] and [2] the primary and secondary buttons and [3] the
        // image; the mapping tags are cleared and invalidateAll queues the first full bind.
        this.primaryButton.setTag(null);
        this.mboundView0 =
                (com.torrevik.widgets.RoundedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
