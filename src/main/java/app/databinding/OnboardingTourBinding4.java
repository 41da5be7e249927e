/*
 * Binds the onboarding tour layout to an OnboardingTourActivity. It wires three buttons to
 * activity actions and shows or hides two screens and the finish button from two ObservableBoolean
 * values the activity exposes. Setting the activity, or a change in either boolean, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views those bits cover. The two booleans are registered as local fields 0 and 1, so
 * later set calls on them come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public class OnboardingTourBinding4 extends OnboardingTourBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings fills slots 7 to 12 of the 13-slot views array from these ids. Slots 0 to 6
        // come from the layout's binding tags, which the constructor later clears.
        sViewsWithIds.put(R.id.investing_investing_circle_image, 7);
        sViewsWithIds.put(R.id.investing_onboarding_tour_investing_tv, 8);
        sViewsWithIds.put(R.id.investing_onboarding_tour_investing_sub_tv, 9);
        sViewsWithIds.put(R.id.saving_investing_graph_image, 10);
        sViewsWithIds.put(R.id.saving_onboarding_tour_investing_tv, 11);
        sViewsWithIds.put(R.id.investing_info_onboarding_tour_investing_sub_tv, 12);
    }
    // views
    @NonNull
    private final FrameLayout mFrameRoot;
    @NonNull
    private final ConstraintLayout mConstraintRootOne;
    @NonNull
    private final ConstraintLayout mConstraintRootTwo;
    // click callbacks, created on first bind and reused
    private OpenInvestUpsellPageRunnable mOpenInvestUpsellPageCallback;
    private ContinueSetupRunnable mContinueSetupCallback;
    private OpenInvestUpsellRunnable mOpenInvestUpsellCallback;

    // dirty bits: 0x1 identity pending field, 0x2 identity form field, 0x4 activity, 0x8 invalidate all
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public OnboardingTourBinding4(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingTourBinding4(DataBindingComponent bindings, View root , Object[] bindingViews) {
        // The 2 is the count of observable local fields, identity pending and identity form,
        // matching registration ids 0 and 1 in executeBindings.
        super(bindings, root, 2
                , (TextView) bindingViews[12]
                , (ImageView) bindingViews[7]
                , (MaterialButton) bindingViews[2]
                , (TextView) bindingViews[9]
                , (TextView) bindingViews[8]
                , (MaterialButton) bindingViews[6]
                , (MaterialButton) bindingViews[3]
                , (ImageView) bindingViews[5]
                , (ImageView) bindingViews[10]
                , (TextView) bindingViews[11]
        );
        this.skipButton.setTag(null);
        this.mFrameRoot = (FrameLayout) bindingViews[0];
        this.mFrameRoot.setTag(null);
        this.mConstraintRootOne = (ConstraintLayout) bindingViews[1];
        this.mConstraintRootOne.setTag(null);
        this.mConstraintRootTwo = (ConstraintLayout) bindingViews[4];
        this.mConstraintRootTwo.setTag(null);
        this.nextButton.setTag(null);
        this.indicatorOne.setTag(null);
        this.finishButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass sets every bound view,
        // even before an activity is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x8L; }
        requestRebind(); }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0L; } }

    // 12 is the binding id of the activity variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { boolean variableSet = true;
        if (12 == variableId) { setActivity((OnboardingTourActivity) variable); }
        else { variableSet = false; }
        return variableSet; }

    @Override
    public void setActivity(@Nullable OnboardingTourActivity activity) {
        this.activity = activity;
        // 0x4 reruns all three blocks, because a new activity brings new click targets and new
        // observable booleans to read.
        synchronized (this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(12); super.requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the pending boolean and 1
        // for the form boolean. Any other id falls through and returns false.
        switch (localFieldId) { case 0 : { return onChangeIdentityPendingVisible((ObservableBoolean) object, fieldId); }
            case 1 : { return onChangeIdentityFormVisible((ObservableBoolean) object, fieldId); }
        }
        return false; }

    private boolean onChangeIdentityPendingVisible(ObservableBoolean identityPendingVisible, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set, and only that
        // marks 0x1. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x1L; return true; } } return false; }
    private boolean onChangeIdentityFormVisible(ObservableBoolean identityFormVisible, int fieldId) {
        // Same rule as above for the form boolean, which marks 0x2.
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x2L; return true; } } return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingTourActivity activity = this.activity;
        ObservableBoolean activityIdentityPendingVisible = null;
        boolean identityPendingVisible = false;
        ObservableBoolean activityIdentityFormVisible = null;
        boolean identityFormVisible = false;
        OpenInvestUpsellPageRunnable activityGoNextCollect = null;
        ContinueSetupRunnable activitySkipOrGoNext = null;
        OpenInvestUpsellRunnable activityGoNextInvest = null;
        int timelineVisibility = 0;
        int firstRootVisibility = 0;
        int secondRootVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                if (activity != null) {
                    // Each Runnable is created on first use and reused afterwards, with bind
                    // pointing it at the current activity. With no activity, all three stay null
                    // and the buttons receive null.
                    activityGoNextCollect = (((mOpenInvestUpsellPageCallback == null) ? (mOpenInvestUpsellPageCallback = new OpenInvestUpsellPageRunnable()) : mOpenInvestUpsellPageCallback).bind(activity));
                    activitySkipOrGoNext = (((mContinueSetupCallback == null) ? (mContinueSetupCallback = new ContinueSetupRunnable()) : mContinueSetupCallback).bind(activity));
                    activityGoNextInvest = (((mOpenInvestUpsellCallback == null) ? (mOpenInvestUpsellCallback = new OpenInvestUpsellRunnable()) : mOpenInvestUpsellCallback).bind(activity));
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (activity != null) {
                    activityIdentityPendingVisible = activity.getIdentityPendingVisible();
                }
                // Registers the boolean as local field 0 so its later changes reach onFieldChange.
                // With no activity, null is registered, which drops any earlier observation in
                // that slot.
                updateRegistration(0, activityIdentityPendingVisible);

                if (activityIdentityPendingVisible != null) {
                    identityPendingVisible = activityIdentityPendingVisible.get();
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (identityPendingVisible) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: pending true makes the finish button VISIBLE, while false or no
                // activity makes it GONE.
                timelineVisibility = identityPendingVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (activity != null) {
                    activityIdentityFormVisible = activity.getIdentityFormVisible();
                }
                updateRegistration(1, activityIdentityFormVisible);

                if (activityIdentityFormVisible != null) {
                    identityFormVisible = activityIdentityFormVisible.get();
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (identityFormVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                // The two roots always take opposite values. A true form flag shows root one and
                // hides root two; a false or missing value does the reverse.
                secondRootVisibility = identityFormVisible ? View.GONE : View.VISIBLE;
                firstRootVisibility = identityFormVisible ? View.VISIBLE : View.GONE;
            }
        }
        // skipButton runs continueSetup, nextButton runs openInvestUpsellPage and indicatorOne
        // runs openInvestUpsell.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setOnClickRunnable(this.skipButton, activitySkipOrGoNext);
            BindingAdapters.setOnClickRunnable(this.nextButton, activityGoNextCollect);
            BindingAdapters.setOnClickRunnable(this.indicatorOne, activityGoNextInvest);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mConstraintRootOne.setVisibility(firstRootVisibility);
            this.mConstraintRootTwo.setVisibility(secondRootVisibility);
        }
        // Views are written only for bits that were dirty, so an unchanged pending boolean leaves
        // the finish button alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.finishButton.setVisibility(timelineVisibility);
        }
    }
    // callback impls
    public static class OpenInvestUpsellRunnable implements Runnable {
        private OnboardingTourActivity activity;
        public OpenInvestUpsellRunnable bind (OnboardingTourActivity value) { this.activity = value;  return value == null ? null : this; }

        @Override
        public void run() {
            // In this binding, bind is only called with a non-null activity, so run always has an
            // activity to call.
            this.activity.openInvestUpsell();
        }
    }
    public static class ContinueSetupRunnable implements Runnable {
        private OnboardingTourActivity activity;
        public ContinueSetupRunnable bind (OnboardingTourActivity value) { this.activity = value;  return value == null ? null : this; }

        @Override
        public void run() {
            this.activity.continueSetup();
        }
    }
    public static class OpenInvestUpsellPageRunnable implements Runnable {
        private OnboardingTourActivity activity;
        public OpenInvestUpsellPageRunnable bind (OnboardingTourActivity value) { this.activity = value;  return value == null ? null : this; }

        @Override
        public void run() {
            this.activity.openInvestUpsellPage();
        }
    }
}
