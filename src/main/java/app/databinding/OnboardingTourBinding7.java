/*
 * Drives a screen from an OnboardingTourActivity. Two containers and an image take their
 * visibility from the activity's primaryButtonVisible and secondaryButtonVisible
 * ObservableBooleans, two views take their text from primaryText and secondaryText, and three
 * buttons get Runnables that call back into the activity. setActivity and invalidateAll set dirty
 * bits 0x10 and 0x20, and the four observable slots set bits 0x1 to 0x8 through onFieldChange.
 * executeBindings snapshots and clears the bits, recomputes only the values whose masks overlap
 * them, re-registers the observables it reads and then writes those values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnboardingTourBinding7 extends OnboardingTourBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings places views found by view id rather than by binding tag in slots 8 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.torrevik.R.id.spending_spending_circle_image, 8);
        sViewsWithIds.put(com.torrevik.R.id.spending_onboarding_tour_spending_tv, 9);
        sViewsWithIds.put(com.torrevik.R.id.saving_spending_check_image_grey, 10);
        sViewsWithIds.put(com.torrevik.R.id.saving_onboarding_tour_spending_tv, 11);
        sViewsWithIds.put(com.torrevik.R.id.spending_info_onboarding_tour_spending_sub_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout spendingContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout savingContainer;
    // variables
    @Nullable
    private RiRunnable spendingPresenter;
    /**
     * The three Runnable fields are created lazily on the first rebind with a non-null activity.
     * Later rebinds reuse them and only swap the activity they call.
     */
    @Nullable
    private OnboardingTourBinding7.QiRunnable savingPresenter;
    @Nullable
    private PiRunnable infoPresenter;

    // State Observers.
    private boolean onChangeSpendingState(androidx.databinding.ObservableBoolean State, int fieldId) {
        // Slot 0 callback. ObservableBoolean and ObservableField report set() with field id 0, so
        // only that change sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 falls only in the 0x32 mask, so just the two container
     * visibilities are recomputed.
     */
    private boolean onChangeSavingState(androidx.databinding.ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which the 0x34 mask turns into a fresh read of secondaryText.
     */
    private boolean onChangeSpendingData(ObservableString Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which the 0x38 mask picks up for primaryText.
     */
    private boolean onChangeSavingData(ObservableString Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public OnboardingTourBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 7 are views found by binding tag, and 8 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingTourBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange and the
        // ids passed to updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // This class keeps slots 0, 1 and 5 privately: the root frame and the two containers whose
        // visibility it switches.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.spendingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.spendingContainer.setTag(null);
        this.savingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.savingContainer.setTag(null);
        // Clears the layout tags that mapBindings read to locate the views this class writes to.
        this.firstImage.setTag(null);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        this.doneButton.setTag(null);
        this.firstCaption.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, which every mask in executeBindings contains, so the first pass
        // writes every view even with no activity. The result is firstImage and spendingContainer
        // GONE, savingContainer VISIBLE, null texts and no click Runnables.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 secondaryButtonVisible, 0x2 primaryButtonVisible, 0x4 secondaryText, 0x8
     * primaryText, 0x10 activity replaced, 0x20 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits; 0x20 on its own already
                // reaches every branch.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only one accepted; other ids return false without touching state.
        if (12 == variableId) {
            setActivity((com.torrevik.onboarding.views.OnboardingTourActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.onboarding.views.OnboardingTourActivity Activity) {
        // mActivity belongs to the base class. Bit 0x10 is in the 0x30 mask and in every per-value
        // mask, so a new activity rebuilds all three Runnables, re-reads all four observables and
        // re-registers them.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 12 changed, before the rebind is queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts assume the objects that executeBindings registered in slots 0 to 3.
        switch (localFieldId) {
            case 0 :
                return onChangeSpendingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSavingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSpendingData((ObservableString) object, fieldId);
            case 3 :
                return onChangeSavingData((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during binding sets new bits and
        // gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torrevik.onboarding.views.OnboardingTourActivity activity = this.mActivity;
        app.databinding.OnboardingTourBinding7.PiRunnable infoPresenterWithActivityActivity;
        int firstImageVisibility;
        java.lang.String spendingText;
        java.lang.String savingText;
        int savingContainerVisibility;
        int spendingContainerVisibility;
        app.databinding.OnboardingTourBinding7.RiRunnable spendingPresenterWithActivityActivity;
        app.databinding.OnboardingTourBinding7.QiRunnable savingPresenterWithActivityActivity;

        // Worked case: setting primaryButtonVisible to true sets only 0x2. Since 0x2 & 0x32 is
        // non-zero, the container block runs, showing spendingContainer and hiding
        // savingContainer. The 0x31, 0x30, 0x34 and 0x38 checks all fail, leaving the image,
        // Runnables and texts alone.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Runnables are rebuilt only when the activity was replaced or on a full rebind. With
            // a null activity all three stay null.
            if ((dirtyFlags & 0x30L) != 0 && activity != null) {
                // read activity::openSpendingUpsell
                spendingPresenterWithActivityActivity = (((spendingPresenter == null) ? (spendingPresenter = new app.databinding.OnboardingTourBinding7.RiRunnable()) : spendingPresenter).withActivity(activity));
                // read activity::onVerifyClicked
                savingPresenterWithActivityActivity = (((savingPresenter == null) ? (savingPresenter = new app.databinding.OnboardingTourBinding7.QiRunnable()) : savingPresenter).withActivity(activity));
                // read activity::invokePendingAction
                infoPresenterWithActivityActivity = (((infoPresenter == null) ? (infoPresenter = new app.databinding.OnboardingTourBinding7.PiRunnable()) : infoPresenter).withActivity(activity));
            } else {
                spendingPresenterWithActivityActivity = null;
                savingPresenterWithActivityActivity = null;
                infoPresenterWithActivityActivity = null;
            }

            // 0x31 covers a change of secondaryButtonVisible, a new activity or a full rebind.
            long spendingStateDirtyFlags = dirtyFlags & 0x31L;
            if (spendingStateDirtyFlags != 0) {
                androidx.databinding.ObservableBoolean spendingState = null;
                if (activity != null) {
                    // read activity.secondaryButtonVisible
                    spendingState = activity.getSecondaryButtonVisible();
                }
                // Registers the current ObservableBoolean in slot 0, replacing any earlier one.
                // Passing null drops the registration, so a missing activity stops
                // onChangeSpendingState callbacks.
                updateRegistration(0, spendingState);
                boolean spendingStateGet = false;
                if (spendingState != null) {
                    // read activity.secondaryButtonVisible.get()
                    spendingStateGet = spendingState.get();
                }
                if (spendingStateDirtyFlags != 0) {
                    // This marks the chosen branch only in the local copy; the field was already
                    // cleared above.
                    dirtyFlags |= spendingStateGet ? 0x800L : 0x400L;
                }
                // read activity.secondaryButtonVisible.get() ? View.VISIBLE : View.GONE
                firstImageVisibility = spendingStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                // The 0 is only a placeholder; the matching setVisibility is guarded by the same
                // 0x31 mask and does not run.
                firstImageVisibility = 0;
            }

            // 0x32 covers primaryButtonVisible, a new activity or a full rebind. One boolean
            // drives both containers in opposite directions, so exactly one of them is VISIBLE
            // after this block.
            long savingStateDirtyFlags = dirtyFlags & 0x32L;
            if (savingStateDirtyFlags != 0) {
                androidx.databinding.ObservableBoolean savingState = null;
                if (activity != null) {
                    // read activity.primaryButtonVisible
                    savingState = activity.getPrimaryButtonVisible();
                }
                updateRegistration(1, savingState);
                boolean savingStateGet = false;
                if (savingState != null) {
                    // read activity.primaryButtonVisible.get()
                    savingStateGet = savingState.get();
                }
                if (savingStateDirtyFlags != 0) {
                    if (savingStateGet) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                }
                // read activity.primaryButtonVisible.get() ? View.VISIBLE : View.GONE
                spendingContainerVisibility = savingStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read activity.primaryButtonVisible.get() ? View.GONE : View.VISIBLE
                savingContainerVisibility = savingStateGet ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                savingContainerVisibility = 0;
                spendingContainerVisibility = 0;
            }

            // 0x34 covers a change of secondaryText, a new activity or a full rebind; the result
            // is written to skipButton below.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField spendingTextField = null;
                if (activity != null) {
                    // read activity.secondaryText
                    spendingTextField = activity.getSecondaryText();
                }
                updateRegistration(2, spendingTextField);
                if (spendingTextField != null) {
                    // read activity.secondaryText.get()
                    spendingText = (java.lang.String) spendingTextField.get();
                } else {
                    spendingText = null;
                }
            } else {
                spendingText = null;
            }

            // 0x38 covers a change of primaryText, a new activity or a full rebind; the result is
            // written to firstCaption below.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField savingTextField = null;
                if (activity != null) {
                    // read activity.primaryText
                    savingTextField = activity.getPrimaryText();
                }
                updateRegistration(3, savingTextField);
                if (savingTextField != null) {
                    // read activity.primaryText.get()
                    savingText = (java.lang.String) savingTextField.get();
                } else {
                    savingText = null;
                }
            } else {
                savingText = null;
            }
        } else {
            // Nothing is dirty here. Every local still needs a value for Java's definite
            // assignment, but every write below is guarded and skipped.
            savingContainerVisibility = 0;
            savingPresenterWithActivityActivity = null;
            spendingContainerVisibility = 0;
            spendingPresenterWithActivityActivity = null;
            firstImageVisibility = 0;
            spendingText = null;
            infoPresenterWithActivityActivity = null;
            savingText = null;
        }

        // The writes reuse the masks from the compute step, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            this.spendingContainer.setVisibility(spendingContainerVisibility);
            this.savingContainer.setVisibility(savingContainerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.firstImage.setVisibility(firstImageVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setOnClickRunnable(this.nextButton, spendingPresenterWithActivityActivity);
            // nextButton runs openSpendingUpsell, skipButton runs invokePendingAction, and
            // doneButton runs onVerifyClicked. All three become null when activity is null.
            BindingAdapters.setOnClickRunnable(this.skipButton, infoPresenterWithActivityActivity);
            BindingAdapters.setOnClickRunnable(this.doneButton, savingPresenterWithActivityActivity);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, spendingText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCaption, savingText);
        }
    }
    // Listener Stub Implementations
    public static class RiRunnable implements Runnable {
        /**
         * Holds the activity that the next run() calls into; each withActivity replaces it.
         */
        private com.torrevik.onboarding.views.OnboardingTourActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the caller gets no Runnable
         * when there is nothing to call.
         */
        public RiRunnable withActivity(com.torrevik.onboarding.views.OnboardingTourActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.openSpendingUpsell();
        }
    }
    /**
     * Same contract as RiRunnable, but run() calls onVerifyClicked.
     */
    public static class QiRunnable implements Runnable {
        private com.torrevik.onboarding.views.OnboardingTourActivity value;
        public QiRunnable withActivity(com.torrevik.onboarding.views.OnboardingTourActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onVerifyClicked();
        }
    }
    /**
     * Same contract again, with run() calling invokePendingAction.
     */
    public static class PiRunnable implements Runnable {
        private com.torrevik.onboarding.views.OnboardingTourActivity value;
        public PiRunnable withActivity(com.torrevik.onboarding.views.OnboardingTourActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.invokePendingAction();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
