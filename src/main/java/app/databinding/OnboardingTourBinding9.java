/*
 * Data binding for an onboarding tour screen that drives a next button, a title and a body text
 * from observable state on the activity. The activity arrives through setVariable or setActivity.
 * executeBindings then reads the activity's pendingVisible, rejectedVisible and identityText
 * observables, registers for their changes, and updates only the views whose inputs changed. Each
 * change source owns one bit of mDirtyFlags: 0x1 pendingVisible, 0x2 rejectedVisible, 0x4
 * identityText, 0x8 the activity and 0x10 a full invalidate.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public class OnboardingTourBinding9 extends ActivityOnboardingTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 and 5 have ids here; mapBindings fills slots 1 to 3 without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verify_your_identity_icon, 4);
        sViewsWithIds.put(R.id.verify_your_identity_title, 5);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private TourStartRunnable tourClickListener;
    private long mDirtyFlags = -1L;

    public OnboardingTourBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingTourBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the registration slots used in executeBindings: 0
        // pendingVisible, 1 rejectedVisible, 2 identityText.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the three views that executeBindings updates have their tags reset to null
        // after mapping.
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; each view-update mask tested in executeBindings
                // includes it, so every view is refreshed on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the activity's property id, which setActivity also passes to
        // notifyPropertyChanged; other ids are reported as not handled.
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
        this.activity = Activity;
        synchronized(this) {
            // 0x8 marks the activity as changed, and each view-update mask includes it, so all
            // observables are re-read and re-registered against the new activity.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells listeners on this binding that property 12 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the three cases map slots 0, 1 and
        // 2 to dirty bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStateFlag((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(ObservableBoolean flag, int fieldId) {
        // Only a fieldId of 0 sets the bit; any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag(ObservableString flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TourStartRunnable nextClickedListener = null;
        boolean pendingVisibleGet = false;
        boolean rejectedVisibleGet = false;
        // Starts as true, so when pendingVisible is true the or-expression below holds without
        // rejectedVisible being read.
        boolean pendingOrRejectedVisible = true;
        java.lang.String stateTextGet = null;
        int pendingVisibleOnBoolean0VisibleViewGONEVISIBLE = 0;
        int pendingOrRejectedVisibleViewGONEVISIBLE = 0;
        com.torrevik.onboarding.views.OnboardingTourActivity activity = this.activity;
        ObservableBoolean pendingVisible = null;
        ObservableBoolean rejectedVisible = null;
        ObservableField identityText = null;

        // 0x1f covers every input bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b is pendingVisible, rejectedVisible, activity or invalidate; pendingVisible is
            // read here because both the button and the title visibility depend on it.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (activity != null) {
                    // read activity.pendingVisible
                    pendingVisible = activity.getPendingVisible();
                }
                // Registering even when the value is null replaces whatever observable slot 0 held
                // before.
                updateRegistration(0, pendingVisible);


                if (pendingVisible != null) {
                    // read activity.pendingVisible.get()
                    pendingVisibleGet = pendingVisible.get();
                }
                // Setting 0x20 when pendingVisible is false is what makes the rejectedVisible
                // block below run.
                if(pendingVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // 0x19 leaves out the rejectedVisible bit, so a change to rejectedVisible alone
                // does not recompute the button's visibility; pendingVisible true gives GONE,
                // false gives VISIBLE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(pendingVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // read activity.pendingVisible.get() ? View.GONE : View.VISIBLE
                    pendingVisibleOnBoolean0VisibleViewGONEVISIBLE = ((pendingVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }


            // 0x18 is activity or invalidate, since the click runnable only changes with the
            // activity; with a null activity nextClickedListener stays null.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                // read activity::onDepositClicked
                nextClickedListener = (((tourClickListener == null) ? (tourClickListener = new TourStartRunnable()) : tourClickListener).bindActivity(activity));
            }


            // 0x1c is identityText, activity or invalidate, so a change to identityText alone
            // updates only the body text.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (activity != null) {
                    // read activity.identityText
                    identityText = activity.getIdentityText();
                }
                updateRegistration(2, identityText);


                if (identityText != null) {
                    // read activity.identityText.get()
                    stateTextGet = (java.lang.String) identityText.get();
                }
            }
        }
        // Runs only when pendingVisible was read as false in this pass; otherwise the title is
        // hidden regardless of rejectedVisible.
        if (((dirtyFlags & 0x20L) != 0)) {

                if (activity != null) {
                    // read activity.rejectedVisible
                    rejectedVisible = activity.getRejectedVisible();
                }
                updateRegistration(1, rejectedVisible);


                if (rejectedVisible != null) {
                    // read activity.rejectedVisible.get()
                    rejectedVisibleGet = rejectedVisible.get();
                }
        }
        // The title is hidden when either flag is true: pending false and rejected true gives
        // GONE, both false gives VISIBLE, and pending true gives GONE without using
        // rejectedVisibleGet.
        if((dirtyFlags & 0x1bL) != 0) {
            // read activity.pendingVisible.get() ? true : activity.rejectedVisible.get()
            if(!pendingVisibleGet) {
                    pendingOrRejectedVisible = rejectedVisibleGet;
            }
            if(pendingOrRejectedVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            pendingOrRejectedVisibleViewGONEVISIBLE = ((pendingOrRejectedVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Views are written only after all reads, so every setter uses values from the same
        // snapshot of dirty bits.
        if ((dirtyFlags & 0x19L) != 0) {
            this.nextButton.setVisibility(pendingVisibleOnBoolean0VisibleViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // nextClickedListener is null here when no activity is bound.
            BindingAdapters.setOnClickRunnable(this.nextButton, nextClickedListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.titleText.setVisibility(pendingOrRejectedVisibleViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // stateTextGet is null when the activity or identityText is null, and that null is
            // passed to setText.
            TextViewBindingAdapter.setText(this.bodyText, stateTextGet);
        }
    }
    // Listener Stub Implementations
    public static class TourStartRunnable implements Runnable {
        private OnboardingTourActivity activity;
        /**
         * Returns null for a null activity so the caller gets no listener; otherwise it swaps in
         * the activity and returns this, so one instance serves every rebind.
         */
        public TourStartRunnable bindActivity(OnboardingTourActivity activity) {
            this.activity = activity;
            return (activity == null)? null: this; 
        }
        @Override
        public void run() {
            // Calls whichever activity was bound last; run relies on bindActivity having been
            // given a non-null activity.
            activity.onDepositClicked();
        }
    }
}
