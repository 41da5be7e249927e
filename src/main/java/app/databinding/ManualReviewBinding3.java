/*
 * Binds the manual-review photo layout to a ManualReviewPhotoActivity. Three check boxes take
 * their text, visibility and click handlers from the activity; the photo view loads an image URL;
 * a progress bar and the submit button follow boolean values; and the submit button runs the
 * activity's startPresenter. The activity exposes observable strings and booleans. executeBindings
 * registers a listener on each one under a local field ID, and when one changes, onFieldChange
 * sets the matching dirty bit so the next pass reruns only the blocks that depend on it. The
 * included toolbar binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class ManualReviewBinding3 extends ManualReviewPhotoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slot 0 (the root) includes the toolbar layout, whose binding sits in
        // slot 7, and the footer in slot 8 is found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private ManualReviewRunnable mRunnable;
    @Nullable
    private CheckBoxOneListener mCheckBoxOneListener;
    @Nullable
    private CheckBoxTwoListener mCheckBoxTwoListener;
    @Nullable
    private CheckBoxThreeListener mCheckBoxThreeListener;

    public ManualReviewBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine view slots but ten observable fields: the count passed to mapBindings counts views,
        // while the 10 below counts observables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ManualReviewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, 0 to 9. The updateRegistration calls in
        // executeBindings and the cases in onFieldChange share these IDs.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (app.databinding.ToolbarBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.frontCheck.setTag(null);
        this.backCheck.setTag(null);
        this.glareCheck.setTag(null);
        // The root ConstraintLayout and the ProgressBar in slot 2 are kept in this class because
        // the parent constructor takes no parameter for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.photoView.setTag(null);
        // Registers the included toolbar as a child binding so it rebinds along with this one.
        setContainedBinding(toolbar);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 alone. Every mask tested in executeBindings includes 0x800, so this
                // reruns every block.
                mDirtyFlags = 0x800L;
        }
        // Cascades to the toolbar, so both bindings are fully rebound on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the activity's variable ID; other IDs return false and leave the binding
        // unchanged.
        if (10 == variableId) {
            setActivity((com.torrevik.customer.views.ManualReviewPhotoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.customer.views.ManualReviewPhotoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 10 is also in every mask, so a new activity reloads every observable,
            // re-registers every listener and rebuilds all click handlers.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case hands the change to a handler that sets bit 1 << localFieldId, whatever the
        // handler is called. Example: local field 5, registered from getSecondaryText, sets 0x20.
        // The ID to bit mapping must stay in step with the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelZero((app.databinding.ObservableString) object, fieldId);
            case 1 :
                return onChangeFlagOne((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeFlagThree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFour((app.databinding.ObservableString) object, fieldId);
            case 5 :
                return onChangeModelFive((app.databinding.ObservableString) object, fieldId);
            case 6 :
                return onChangeFlagSix((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFlagSeven((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeFlagEight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelNine((app.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelZero(app.databinding.ObservableString ModelPrimaryText, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the field dirty. A change reported under
        // any other property ID returns false and triggers no rebind; the handlers below follow
        // the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagOne(androidx.databinding.ObservableBoolean FlagCheckBoxOneChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagThree(androidx.databinding.ObservableBoolean FlagCheckBoxThreeChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFour(app.databinding.ObservableString ModelUrlText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFive(app.databinding.ObservableString ModelSecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagSix(androidx.databinding.ObservableBoolean FlagCheckBoxThreeVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagSeven(androidx.databinding.ObservableBoolean FlagCheckBoxOneVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagEight(androidx.databinding.ObservableBoolean FlagCheckBoxTwoChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNine(app.databinding.ObservableString ModelTertiaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Bits that observable changes
            // set during this pass stay in mDirtyFlags and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. With no activity, the texts are set to null, views
        // driven by booleans are hidden or disabled, and the click listeners are removed.
        androidx.databinding.ObservableField<java.lang.String> modelPrimaryText = null;
        java.lang.String modelPrimaryTextGet = null;
        com.torrevik.customer.views.ManualReviewPhotoActivity activity = this.mActivity;
        androidx.databinding.ObservableBoolean flagCheckBoxOneChecked = null;
        boolean flagCheckBoxOneCheckedGet = false;
        ManualReviewBinding3.ManualReviewRunnable activityStartPresenterAndroidViewViewOnClickListener = null;
        boolean flagCheckBoxThreeCheckedGet = false;
        ManualReviewBinding3.CheckBoxTwoListener activityOnCheckBoxTwoClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean flagCheckBoxThreeChecked = null;
        ManualReviewBinding3.CheckBoxThreeListener activityOnCheckBoxThreeClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelUrlText = null;
        androidx.databinding.ObservableField<java.lang.String> modelSecondaryText = null;
        androidx.databinding.ObservableBoolean flagCheckBoxThreeVisible = null;
        boolean flagCheckBoxThreeVisibleGet = false;
        java.lang.String modelUrlTextGet = null;
        java.lang.String modelSecondaryTextGet = null;
        androidx.databinding.ObservableBoolean flagCheckBoxOneVisible = null;
        boolean flagCheckBoxOneVisibleGet = false;
        androidx.databinding.ObservableBoolean flagCheckBoxTwoChecked = null;
        boolean flagCheckBoxTwoCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTertiaryText = null;
        java.lang.String modelTertiaryTextGet = null;
        ManualReviewBinding3.CheckBoxOneListener activityOnCheckBoxOneClickAndroidViewViewOnClickListener = null;

        // Mask 0xc01 is bit 0 (this observable) plus bits 10 and 11 (a new activity or a full
        // invalidate). Each block below follows the same pattern with its own bit.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (activity != null) {
                    // read activity.primaryText
                    modelPrimaryText = activity.getPrimaryText();
                }
                // Re-registers local field 0 on the current observable, replacing the one watched
                // before. A null value drops the watch, so the field of a replaced activity is no
                // longer observed.
                updateRegistration(0, modelPrimaryText);


                if (modelPrimaryText != null) {
                    // read activity.primaryText.get()
                    modelPrimaryTextGet = modelPrimaryText.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                if (activity != null) {
                    // read activity.checkBoxThreeVisible
                    flagCheckBoxThreeVisible = activity.getCheckBoxThreeVisible();
                }
                // Local field 1 watches getCheckBoxThreeVisible; its value later sets whether the
                // submit button is enabled.
                updateRegistration(1, flagCheckBoxThreeVisible);


                if (flagCheckBoxThreeVisible != null) {
                    // read activity.checkBoxThreeVisible.get()
                    flagCheckBoxThreeVisibleGet = flagCheckBoxThreeVisible.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (activity != null) {
                    // read activity.checkBoxOneChecked
                    flagCheckBoxOneChecked = activity.getCheckBoxOneChecked();
                }
                // Local field 3 watches getCheckBoxOneChecked, whose value sets the progress bar's
                // visibility.
                updateRegistration(3, flagCheckBoxOneChecked);


                if (flagCheckBoxOneChecked != null) {
                    // read activity.checkBoxOneChecked.get()
                    flagCheckBoxOneCheckedGet = flagCheckBoxOneChecked.get();
                }
            if ((dirtyFlags & 0xc08L) != 0) {
                if(flagCheckBoxOneCheckedGet) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Only bits 10 and 11. The click handlers depend on the activity alone, so a change in any
        // observable never rebuilds them.
        if ((dirtyFlags & 0xc00L) != 0) {



                // read activity::startPresenter
                    com.torrevik.customer.views.ManualReviewPhotoActivity activityStartPresenterAndroidViewViewOnClickListenerValue = activity;
                    // Each stub is created on first use with a non-null activity and then reused;
                    // withActivity only retargets it.
                    if ((this.mRunnable == null) && (activityStartPresenterAndroidViewViewOnClickListenerValue != null)) {
                        this.mRunnable = new ManualReviewRunnable();
                    }
                    // With a null activity the listener variable stays null, which removes the
                    // click handler further down.
                    if (activityStartPresenterAndroidViewViewOnClickListenerValue != null) {
                        activityStartPresenterAndroidViewViewOnClickListener = this.mRunnable.withActivity(activityStartPresenterAndroidViewViewOnClickListenerValue);
                    }
                // read activity::onCheckBoxThreeClick
                    com.torrevik.customer.views.ManualReviewPhotoActivity activityOnCheckBoxThreeClickAndroidViewViewOnClickListenerValue = activity;
                    if ((this.mCheckBoxThreeListener == null) && (activityOnCheckBoxThreeClickAndroidViewViewOnClickListenerValue != null)) {
                        this.mCheckBoxThreeListener = new CheckBoxThreeListener();
                    }
                    if (activityOnCheckBoxThreeClickAndroidViewViewOnClickListenerValue != null) {
                        activityOnCheckBoxThreeClickAndroidViewViewOnClickListener = this.mCheckBoxThreeListener.withActivity(activityOnCheckBoxThreeClickAndroidViewViewOnClickListenerValue);
                    }
                // read activity::onCheckBoxOneClick
                    com.torrevik.customer.views.ManualReviewPhotoActivity activityOnCheckBoxOneClickAndroidViewViewOnClickListenerValue = activity;
                    if ((this.mCheckBoxOneListener == null) && (activityOnCheckBoxOneClickAndroidViewViewOnClickListenerValue != null)) {
                        this.mCheckBoxOneListener = new CheckBoxOneListener();
                    }
                    if (activityOnCheckBoxOneClickAndroidViewViewOnClickListenerValue != null) {
                        activityOnCheckBoxOneClickAndroidViewViewOnClickListener = this.mCheckBoxOneListener.withActivity(activityOnCheckBoxOneClickAndroidViewViewOnClickListenerValue);
                    }
                // read activity::onCheckBoxTwoClick
                    com.torrevik.customer.views.ManualReviewPhotoActivity activityOnCheckBoxTwoClickAndroidViewViewOnClickListenerValue = activity;
                    if ((this.mCheckBoxTwoListener == null) && (activityOnCheckBoxTwoClickAndroidViewViewOnClickListenerValue != null)) {
                        this.mCheckBoxTwoListener = new CheckBoxTwoListener();
                    }
                    if (activityOnCheckBoxTwoClickAndroidViewViewOnClickListenerValue != null) {
                        activityOnCheckBoxTwoClickAndroidViewViewOnClickListener = this.mCheckBoxTwoListener.withActivity(activityOnCheckBoxTwoClickAndroidViewViewOnClickListenerValue);
                    }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (activity != null) {
                    // read activity.urlText
                    modelUrlText = activity.getUrlText();
                }
                // Local field 4 watches getUrlText, whose value is loaded into the photo view.
                updateRegistration(4, modelUrlText);


                if (modelUrlText != null) {
                    // read activity.urlText.get()
                    modelUrlTextGet = modelUrlText.get();
                }
        }
        // Example: if only this observable changes, dirtyFlags is 0x20. Of all the masks, only
        // 0xc20 shares a bit with it, so glareCheck's text is the only thing reset.
        if ((dirtyFlags & 0xc20L) != 0) {


                if (activity != null) {
                    // read activity.secondaryText
                    modelSecondaryText = activity.getSecondaryText();
                }
                // Local field 5 watches getSecondaryText, which supplies glareCheck's text.
                updateRegistration(5, modelSecondaryText);


                if (modelSecondaryText != null) {
                    // read activity.secondaryText.get()
                    modelSecondaryTextGet = modelSecondaryText.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (activity != null) {
                    // read activity.checkBoxThreeChecked
                    flagCheckBoxThreeChecked = activity.getCheckBoxThreeChecked();
                }
                // Local field 6 watches getCheckBoxThreeChecked, which sets glareCheck's
                // visibility.
                updateRegistration(6, flagCheckBoxThreeChecked);


                if (flagCheckBoxThreeChecked != null) {
                    // read activity.checkBoxThreeChecked.get()
                    flagCheckBoxThreeCheckedGet = flagCheckBoxThreeChecked.get();
                }
            if ((dirtyFlags & 0xc40L) != 0) {
                if(flagCheckBoxThreeCheckedGet) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (activity != null) {
                    // read activity.checkBoxOneVisible
                    flagCheckBoxOneVisible = activity.getCheckBoxOneVisible();
                }
                // Local field 7 watches getCheckBoxOneVisible, which sets backCheck's visibility.
                updateRegistration(7, flagCheckBoxOneVisible);


                if (flagCheckBoxOneVisible != null) {
                    // read activity.checkBoxOneVisible.get()
                    flagCheckBoxOneVisibleGet = flagCheckBoxOneVisible.get();
                }
            if ((dirtyFlags & 0xc80L) != 0) {
                if(flagCheckBoxOneVisibleGet) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Mask 0xd00 is bit 8 plus bits 10 and 11. frontCheck's visibility uses the same mask
        // further down.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (activity != null) {
                    // read activity.checkBoxTwoChecked
                    flagCheckBoxTwoChecked = activity.getCheckBoxTwoChecked();
                }
                updateRegistration(8, flagCheckBoxTwoChecked);


                if (flagCheckBoxTwoChecked != null) {
                    // read activity.checkBoxTwoChecked.get()
                    flagCheckBoxTwoCheckedGet = flagCheckBoxTwoChecked.get();
                }
            if ((dirtyFlags & 0xd00L) != 0) {
                if(flagCheckBoxTwoCheckedGet) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xe00L) != 0) {


                if (activity != null) {
                    // read activity.tertiaryText
                    modelTertiaryText = activity.getTertiaryText();
                }
                // Local field 9 watches getTertiaryText, which supplies backCheck's text.
                updateRegistration(9, modelTertiaryText);


                if (modelTertiaryText != null) {
                    // read activity.tertiaryText.get()
                    modelTertiaryTextGet = modelTertiaryText.get();
                }
        }
        // Listeners are applied in their own block with mask 0xc00, so a change in a text or a
        // boolean never touches them.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.frontCheck.setOnClickListener(activityOnCheckBoxOneClickAndroidViewViewOnClickListener);
            this.backCheck.setOnClickListener(activityOnCheckBoxThreeClickAndroidViewViewOnClickListener);
            this.glareCheck.setOnClickListener(activityOnCheckBoxTwoClickAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.submitButton, activityStartPresenterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.frontCheck, modelPrimaryTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // VISIBLE when the getCheckBoxTwoChecked value is true; GONE when it is false, or when
            // the activity or its observable is null.
            this.frontCheck.setVisibility(flagCheckBoxTwoCheckedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.backCheck, modelTertiaryTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Follows the getCheckBoxOneVisible value, with GONE as the default when nothing was
            // read.
            this.backCheck.setVisibility(flagCheckBoxOneVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.glareCheck, modelSecondaryTextGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Follows the getCheckBoxThreeChecked value, with GONE as the default when nothing was
            // read.
            this.glareCheck.setVisibility(flagCheckBoxThreeCheckedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Shows the progress bar only while the getCheckBoxOneChecked value is true.
            this.mboundView2.setVisibility(flagCheckBoxOneCheckedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Receives null when the activity or its urlText observable is null.
            app.databinding2.ViewBindings.bindImageUrl(this.photoView, modelUrlTextGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The button is disabled whenever the getCheckBoxThreeVisible value is false or could
            // not be read.
            this.submitButton.setEnabled(flagCheckBoxThreeVisibleGet);
        }
        // Runs on every pass, so the included toolbar applies its own pending bindings after this
        // layout's views are set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class CheckBoxOneListener implements android.view.View.OnClickListener {
        /**
         * Holds the activity most recently passed to withActivity; onClick forwards the clicked
         * view to its onCheckBoxOneClick.
         */
        private com.torrevik.customer.views.ManualReviewPhotoActivity activity;
        public CheckBoxOneListener withActivity(com.torrevik.customer.views.ManualReviewPhotoActivity value) {
            this.activity = value;
            // Returning null for a null activity lets the caller bind no listener at all; the same
            // holds for the other stubs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.onCheckBoxOneClick(view); 
        }
    }
    public static class CheckBoxTwoListener implements android.view.View.OnClickListener {
        /**
         * Holds the target activity; onClick forwards the clicked view to its onCheckBoxTwoClick.
         */
        private com.torrevik.customer.views.ManualReviewPhotoActivity activity;
        public CheckBoxTwoListener withActivity(com.torrevik.customer.views.ManualReviewPhotoActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.onCheckBoxTwoClick(view); 
        }
    }
    /**
     * A Runnable rather than an OnClickListener, because it is passed to
     * BindingAdapters.setOnClickRunnable for the submit button.
     */
    public static class ManualReviewRunnable implements java.lang.Runnable {
        /**
         * Holds the target activity; run calls its startPresenter with no arguments.
         */
        private com.torrevik.customer.views.ManualReviewPhotoActivity activity;
        public ManualReviewRunnable withActivity(com.torrevik.customer.views.ManualReviewPhotoActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.startPresenter();
        }
    }
    public static class CheckBoxThreeListener implements android.view.View.OnClickListener {
        /**
         * Holds the target activity; onClick forwards the clicked view to its
         * onCheckBoxThreeClick.
         */
        private com.torrevik.customer.views.ManualReviewPhotoActivity activity;
        public CheckBoxThreeListener withActivity(com.torrevik.customer.views.ManualReviewPhotoActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.activity.onCheckBoxThreeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.primaryText
        flag 1 (0x2L): activity.checkBoxThreeVisible
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): activity.checkBoxOneChecked
        flag 4 (0x10L): activity.urlText
        flag 5 (0x20L): activity.secondaryText
        flag 6 (0x40L): activity.checkBoxThreeChecked
        flag 7 (0x80L): activity.checkBoxOneVisible
        flag 8 (0x100L): activity.checkBoxTwoChecked
        flag 9 (0x200L): activity.tertiaryText
        flag 10 (0x400L): activity
        flag 11 (0x800L): null
    flag mapping end*/
}
