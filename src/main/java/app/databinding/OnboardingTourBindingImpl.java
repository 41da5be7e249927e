/*
 * Binds an onboarding tour layout to an OnboardingTourActivity. The activity's contentVisible flag
 * switches between two page containers. continueButton takes its text from savingsPrimaryText and
 * its click from the activity's onSkipClicked, and descriptionText shows savingsSecondaryText.
 * Observable changes set bits in mDirtyFlags through onFieldChange, setActivity sets the activity
 * bit, and each asks for a rebind. executeBindings snapshots and clears those bits, re-reads only
 * the sources whose bits are set, re-registers their observers and writes just the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torrevik.onboarding.views.OnboardingTourActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardingTourBindingImpl extends OnboardingTourBinding5 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings gets null for the includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID fill slots 5 through 9 of the bindings array.
        sViewsWithIds.put(com.torrevik.R.id.saving_savings_circle_image, 5);
        sViewsWithIds.put(com.torrevik.R.id.saving_onboarding_tour_savings_tv, 6);
        sViewsWithIds.put(com.torrevik.R.id.saving_savings_circle_image_done, 7);
        sViewsWithIds.put(com.torrevik.R.id.investing_onboarding_tour_savings_tv, 8);
        sViewsWithIds.put(com.torrevik.R.id.investing_savings_circle_image, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * These are the two page containers; the base class doesn't receive them, so they are kept
     * here for the visibility writes.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    private OpenTourCallback mOpenTourCallback;

    public OnboardingTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: 5 to 9 come from the ID map above, and 0 to 4 are the root and the
        // views this class binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields, matching ids 0 to 2 in onFieldChange: the visibility
        // flag, the secondary text and the primary text.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.continueButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 and sits in every mask executeBindings tests (0x1f, 0x19, 0x1a,
                // 0x18, 0x1c), so a full invalidate re-reads every source.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration. Each handler counts only fieldId
        // 0, a change of the whole observable, and sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSavingsSecondaryText((ObservableString) object, fieldId);
            case 2 :
                return onChangeSavingsPrimaryText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(ObservableBoolean VisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavingsSecondaryText(ObservableString savingsSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavingsPrimaryText(ObservableString savingsPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and it goes to setActivity; anything else returns
        // false.
        if (12 == variableId) {
            setActivity((OnboardingTourActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(OnboardingTourActivity Activity) {
        // A null activity is allowed: the next pass unregisters all three observers, shows the
        // second page, and gives continueButton a null runnable and null text.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of variable 12, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingTourActivity activity = this.activity;
        int firstPageVisibility = 0;
        int secondPageVisibility = 0;
        String savingsSecondaryTextValue = null;
        String savingsPrimaryTextValue = null;
        OpenTourCallback openTourCallback = null;

        // 0x1f covers all five flags, so any dirty bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means the flag changed, the activity changed or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean visibilityFlag = null;
                if (activity != null) {
                    visibilityFlag = activity.getContentVisible();
                }
                updateRegistration(0, visibilityFlag);
                // A missing flag counts as false.
                boolean visible = false;
                if (visibilityFlag != null) {
                    visible = visibilityFlag.get();
                }
                // records which visibility branch was taken
                if((dirtyFlags & 0x19L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // Exactly one page shows: visible true gives mboundView1 VISIBLE and mboundView4
                // GONE, while false, or no flag, gives the reverse.
                firstPageVisibility = visible ? View.VISIBLE : View.GONE;
                secondPageVisibility = visible ? View.GONE : View.VISIBLE;
            }
            // 0x1a means the secondary text changed, the activity changed or there was a full
            // invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> savingsSecondaryText = null;
                if (activity != null) {
                    savingsSecondaryText = activity.getSavingsSecondaryText();
                }
                updateRegistration(1, savingsSecondaryText);
                if (savingsSecondaryText != null) {
                    savingsSecondaryTextValue = savingsSecondaryText.get();
                }
            }
            // The click listener depends only on the activity; with null it stays null.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                // the listener instance is created once and reused
                OpenTourCallback callback = this.mOpenTourCallback;
                if (callback == null) {
                    callback = new OpenTourCallback();
                    this.mOpenTourCallback = callback;
                }
                // setActivity returns the cached listener itself, so a new activity only retargets
                // it.
                openTourCallback = callback.setActivity(activity);
            }
            // 0x1c means the primary text changed, the activity changed or there was a full
            // invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> savingsPrimaryText = null;
                if (activity != null) {
                    savingsPrimaryText = activity.getSavingsPrimaryText();
                }
                updateRegistration(2, savingsPrimaryText);
                if (savingsPrimaryText != null) {
                    savingsPrimaryTextValue = savingsPrimaryText.get();
                }
            }
        }
        // Both pages are written together under the same bits, so they never disagree.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(firstPageVisibility);
            this.mboundView4.setVisibility(secondPageVisibility);
        }
        // continueButton gets its text from savingsPrimaryText (0x4) and its click from the
        // activity (0x8). Each is refreshed under its own bit.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, savingsPrimaryTextValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            app.databinding.BindingAdapters.setOnClickRunnable(this.continueButton, openTourCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // descriptionText shows savingsSecondaryText.
            TextViewBindingAdapter.setText(this.descriptionText, savingsSecondaryTextValue);
        }
    }
    /**
     * Holds one activity and calls its onSkipClicked on run. run expects a non-null activity,
     * which holds because executeBindings only passes a non-null one to setActivity.
     */
    public static class OpenTourCallback implements Runnable {
        private OnboardingTourActivity activity;
        public OpenTourCallback setActivity(OnboardingTourActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.onSkipClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.visibilityFlag
        flag 1 (0x2L): activity.savingsSecondaryText
        flag 2 (0x4L): activity.savingsPrimaryText
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
