/*
 * Keeps the onboarding progress screen in step with an OnboardingProgressActivity. The header and
 * subheader text, the button's enabled state, label and click action, and the icon image are all
 * read from observables that the activity exposes. Setting the activity or calling invalidateAll()
 * sets dirty bits and requests a rebind, and each observable's change listener, routed through
 * onFieldChange(), sets its own bit. executeBindings() takes and clears the bits under the lock,
 * then re-registers and reads only the observables whose bits are set. It writes the matching
 * views and finally runs the included toolbar binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.onboarding.views.OnboardingProgressActivity;
import com.torrevik.widgets.ProgressStepListView;

/**
 * Binding for the onboarding progress screen, driven by one OnboardingProgressActivity variable.
 * Each observable read from the activity owns one dirty bit. 0x40 marks a new activity and 0x80 a
 * full rebind, and every mask tested in executeBindings() includes both.
 */
public class OnboardingProgressBinding2 extends OnboardingProgressBinding {

    /**
     * Describes the included toolbar layout: slot 0, the root, holds one include tagged "toolbar",
     * and its binding lands at index 5 of the mapped views array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by ID alone, with their slots in the mapped array: container at 6 and the
     * progress list at 7.
     */
    private static final SparseIntArray viewIds;
    static {
        // Eight slots in total, matching the count passed to mapBindings() in the public
        // constructor.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 6);
        viewIds.put(R.id.progressRecyclerView, 7);
    }

    /**
     * One listener reused across rebinds: executeBindings() creates it the first time a non-null
     * activity is bound and rebinds it in place whenever bit 0x40 or 0x80 is set.
     */
    private ActivityRunnable clickCallback;
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll() in the constructor then replaces the value with 0x80.
     */
    private long dirtyFlags = -1L;

    public OnboardingProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree and returns the eight views, indexed as described
        // by includes and viewIds, and the private constructor casts each slot to its expected
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private OnboardingProgressBinding2(DataBindingComponent bindingComponent, View root,
                                       Object[] views) {
        // 6 is the number of observable slots this binding can register, matching indexes 0 to 5
        // in onFieldChange().
        super(bindingComponent, root, 6
                , (MaterialButton) views[4], (LinearLayout) views[6], (TextView) views[2]
                , (TextView) views[3], (ImageView) views[1], (ProgressStepListView) views[7]
                , (ToolbarBinding) views[5]);
        // Clears the tags on the bound views now that mapBindings() has assigned them to fields.
        this.button.setTag(null);
        this.headerText.setTag(null);
        this.subheaderText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Ties the included toolbar binding to this one; executeBindings() later drives it through
        // executeBindingsOn().
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Sets dirtyFlags to 0x80 and requests the first pass, so every view is written once even
        // before an activity is set; with no activity, every read yields null, false or 0.
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets a bit, and other ids return false so no rebind is requested. Bit 0x4
     * lies outside the 0xfb read mask, so a toolbar change alone only leads to the toolbar binding
     * being run again.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 covers the step title that executeBindings() writes as the button's text.
     */
    private boolean onChangeTitle(ObservableString title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 covers the progress value that executeBindings() passes to setImageResourceId() for
     * the icon.
     */
    private boolean onChangeStepCount(ObservableInt stepCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 covers the loading flag that sets the button's enabled state.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 covers the description shown in the subheader text.
     */
    private boolean onChangeSubtitle(ObservableString subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 covers the header title shown in the header text.
     */
    private boolean onChangeHeader(ObservableString header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if the toolbar binding reports pending
        // work of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any earlier bits and leaves only 0x80, which every mask in executeBindings()
        // covers, so the next pass rereads everything.
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Slot-to-bit map: 0 header 0x1, 1 subtitle 0x2, 2 toolbar 0x4, 3 enabled 0x8, 4 title
        // 0x10, 5 step count 0x20. The updateRegistration() calls in executeBindings() use the same indexes. Unknown indexes
        // return false.
        switch (index) {
            case 0 :
                return onChangeHeader((ObservableString) localFieldObject, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableString) localFieldObject, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBinding) localFieldObject, fieldId);
            case 3 :
                return onChangeEnabled((ObservableBoolean) localFieldObject, fieldId);
            case 4 :
                return onChangeTitle((ObservableString) localFieldObject, fieldId);
            case 5 :
                return onChangeStepCount((ObservableInt) localFieldObject, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted, and any other id returns false and leaves the binding
        // untouched. The value is cast without a check, so an object of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((OnboardingProgressActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(OnboardingProgressActivity activity) {
        // The field is written outside the lock and only the dirty bit is set under it.
        // notifyPropertyChanged(10) informs property listeners, and requestRebind() schedules
        // executeBindings(), where 0x40 is in every read mask, so each observable is re-read and
        // re-registered from the new activity.
        this.mActivity = activity;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Make a local copy of the dirty flag state
            dirtyFlags = this.dirtyFlags;
            // Clear out the union of dirty flags
            this.dirtyFlags = 0L;
        }

        // Local non-databinding references to observables
        ObservableField   title = null;
        ObservableField   description = null;
        ObservableBoolean   loading = null;
        // Defaults for when nothing is read: false for the button's enabled state, 0 for the icon,
        // and null for the text setters.
        boolean   loaded = false;
        ObservableField   stepTitle = null;
        ObservableInt   stepCountObservable = null;

        OnboardingProgressActivity activity = this.mActivity;
        String titleGet = null;
        int stepCount = 0;
        ActivityRunnable activityOnCancelRequestedAndroidV = null;
        String descriptionGet = null;
        String stepTitleGet = null;

        // Determine which observables are needed and get their values
        if ((dirtyFlags & 0xfbL) != 0) {
            // 0xc1 = 0x80 | 0x40 | 0x1: full rebind, new activity, or header change. With a null
            // activity, null is passed to updateRegistration(0, ...) and titleGet stays null.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (activity != null) {
                    // read title
                    title = activity.getHeaderTitle();
                }
                // Re-registering on each read moves the slot 0 listener from the old activity's
                // observable to the new one, so later header changes arrive as bit 0x1.
                updateRegistration(0, title);

                if (title != null) {
                    // read title.get()
                    titleGet = (String) title.get();
                }
            }
            // 0xc2 covers the subheader: full rebind, new activity or a description change (bit
            // 0x2).
            if ((dirtyFlags & 0xc2L) != 0) {
                if (activity != null) {
                    // read description
                    description = activity.getDescription();
                }
                updateRegistration(1, description);

                if (description != null) {
                    // read description.get()
                    descriptionGet = (String) description.get();
                }
            }
            // 0xc8 covers the loading flag. For example, a change in loading alone gives
            // dirtyFlags 0x8, so only this block and the setEnabled() call below run.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (activity != null) {
                    // read activity.loading
                    loading = activity.getLoading();
                }
                updateRegistration(3, loading);

                if (loading != null) {
                    // read activity.loading.get()
                    loaded = loading.get();
                }
            }
            // 0xd0 covers the step title used for the button label (bit 0x10).
            if ((dirtyFlags & 0xd0L) != 0) {
                if (activity != null) {
                    // read stepTitle
                    stepTitle = activity.getStepTitle();
                }
                updateRegistration(4, stepTitle);

                if (stepTitle != null) {
                    // read stepTitle.get()
                    stepTitleGet = (String) stepTitle.get();
                }
            }
            // 0xe0 covers the progress value (bit 0x20). With a null activity or observable,
            // stepCount stays 0 and 0 is still passed to setImageResourceId().
            if ((dirtyFlags & 0xe0L) != 0) {
                if (activity != null) {
                    // read activity.progress
                    stepCountObservable = activity.getProgress();
                }
                updateRegistration(5, stepCountObservable);

                if (stepCountObservable != null) {
                    // read activity.progress.get()
                    stepCount = stepCountObservable.get();
                }
            }
            // The click listener depends only on the activity itself, so it is refreshed just for
            // 0x40 or 0x80. With a null activity it stays null, and null is passed to
            // setOnClickRunnable().
            if ((dirtyFlags & 0xc0L) != 0) {

                if (activity != null) {
                    // read (activity::onCancelRequested)
                    activityOnCancelRequestedAndroidV = (((clickCallback == null) ? (clickCallback = new ActivityRunnable()) : clickCallback).bindActivity(activity));
                }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its value was re-read in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.button.setEnabled(loaded);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.button, stepTitleGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setOnClickRunnable(this.button, activityOnCancelRequestedAndroidV);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, titleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subheaderText, descriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setImageResourceId(this.iconImage, stepCount);
        }
        // Runs the toolbar binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ActivityRunnable implements Runnable {
        private OnboardingProgressActivity activity;

        /**
         * Returns itself for a non-null activity and null otherwise, so no click runnable is set
         * without an activity. The one shared instance is rebound in place, so a new activity
         * redirects clicks without creating a new listener.
         */
        public ActivityRunnable bindActivity(OnboardingProgressActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onCancelRequested() on the activity that was bound last.
            activity.onCancelRequested(); 
        }
    }
}
