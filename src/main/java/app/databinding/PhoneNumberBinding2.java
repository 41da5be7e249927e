/*
 * Concrete data binding for the phone-number screen: it pulls values from the bound activity into
 * the views and pushes typed text back. A long dirty mask records what changed; setActivity,
 * invalidateAll and the observable callbacks set bits, and executeBindings snapshots and clears
 * the mask, then refreshes only the views whose bits are set. Four observables read from the
 * activity are registered in slots 0 to 3, so their changes route through onFieldChange back into
 * the mask. The phone input's text watcher sends edits to the activity's phoneNumberInput field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import com.torrevik.R;
import com.torrevik.signup.views.PhoneNumberActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhoneNumberBinding2 extends PhoneNumberBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 8 of the bindings array; slots 0 to 4 are filled from views
        // tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.headerText, 7);
        sViewsWithIds.put(R.id.subHeaderText, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Text view at slot 1 that only displays the value read from activity.getFlagSubject().
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private ActivityRunnable mactivityRunnable;
    // Writes the phone input's text back into activity.phoneNumberInput
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text, as a String, from the edit text this listener was attached
            // to.
            String phoneText = TextViewBindingAdapter.getTextString(phoneInput);
            // The field is copied to a local, so the null check and the use see the same activity.
            PhoneNumberActivity currentActivity = activity;
            if (currentActivity != null) {
                ObservableField<String> phoneNumberInput = currentActivity.getPhoneNumberInput();
                // If the activity or its field is null, the edit is dropped.
                if (phoneNumberInput != null) {
                    phoneNumberInput.set(phoneText);
                }
            }
        }
    };

    public PhoneNumberBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are collected into the bindings array, indices 0 to 8, before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private PhoneNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can register, matching slots 0 to 3
        // used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that was used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneInput.setTag(null);
        this.nextButton.setTag(null);
        this.phoneLayout.setTag(null);
        // Stores this binding on the root so it can be fetched back from the view.
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x20, but every mask tested in executeBindings includes 0x20,
                // so all views refresh; 0x20 is also the only bit that installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable callbacks that have
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is recognised; any other id returns false so the caller knows the
        // value was not consumed.
        if (10 == variableId) {
            setActivity((com.torrevik.signup.views.PhoneNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.signup.views.PhoneNumberActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x30, 0x32, 0x34 and 0x38, so a new activity
            // re-reads every value and rewires both listeners, but the text watcher (0x20) is not
            // reinstalled.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is
        // countrySubject, 1 is phoneNumberInput, 2 is flagSubject and 3 is loading. The handlers
        // set bits 0x1, 0x2, 0x4 and 0x8 in that slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelHint((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelError((ObservableString) object, fieldId);
            case 3 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableString ViewModelPhone, int fieldId) {
        // fieldId 0 is the whole-object change id; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableString ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableString ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        android.widget.TextView.OnEditorActionListener activityEditorActionListener = null;
        java.lang.String viewModelErrorGet = null;
        boolean buttonEnabledGet = false;
        ActivityRunnable activitySubmitPhoneNumber = null;
        ActivityRunnable activityRunnable = null;
        com.torrevik.signup.views.PhoneNumberActivity activity = this.activity;
        ObservableField<String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableBoolean buttonEnabled = null;
        ObservableField<String> viewModelError = null;

        // 0x3f covers all six bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (activity != null) {
                    // read activity.countrySubject
                    viewModelHint = activity.getCountrySubject();
                }
                // Registering in slot 0, or unregistering when the value is null, makes later
                // countrySubject changes call onFieldChange with localFieldId 0. Example: after
                // setActivity the flags are 0x10, and 0x10 & 0x31 is nonzero, so this block runs.
                updateRegistration(0, viewModelHint);

                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }
            // The listeners depend only on the activity itself, so they are recomputed for bits
            // 0x10 or 0x20 and not for observable changes.
            if ((dirtyFlags & 0x30L) != 0) {
                if (activity != null) {
                    // read activity::editorActionListener
                    activityEditorActionListener = activity.getEditorActionListener();
                    // read activity::submitPhoneNumber
                    activityRunnable = mactivityRunnable;
                    // The runnable is created once and reused, and setValue retargets it at the
                    // current activity.
                    if (activityRunnable == null) {
                        activityRunnable = new ActivityRunnable();
                        mactivityRunnable = activityRunnable;
                    }
                        // Inside the non-null activity branch, setValue returns the runnable
                        // itself rather than null.
                        activitySubmitPhoneNumber = activityRunnable.setValue(activity);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (activity != null) {
                    // read activity.phoneNumberInput
                    viewModelPhone = activity.getPhoneNumberInput();
                }
                // Slot 1 tracks phoneNumberInput; its changes set bit 0x2 and rewrite the edit
                // text.
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (activity != null) {
                    // read activity.flagSubject
                    viewModelError = activity.getFlagSubject();
                }
                // Slot 2 tracks flagSubject, whose text goes to mboundView1.
                updateRegistration(2, viewModelError);

                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (activity != null) {
                    // read activity.getLoading()
                    buttonEnabled = activity.getLoading();
                }
                // Slot 3 tracks the loading observable, whose boolean drives nextButton's enabled
                // state directly.
                updateRegistration(3, buttonEnabled);

                if (buttonEnabled != null) {
                    buttonEnabledGet = buttonEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // keeps the inverse listener from echoing the value back in a loop.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.phoneInput.setOnEditorActionListener(activityEditorActionListener);
            // With no activity, both handlers are null, which clears any listeners left from a
            // previous activity.
            BindingAdapters.setOnClickRunnable(this.nextButton, activitySubmitPhoneNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener reads the activity field at change time, so it does not need
            // reinstalling when the activity changes.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, textAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // If the activity or the loading observable is null, the value stays false and the
            // button is disabled.
            this.nextButton.setEnabled(buttonEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null activity or countrySubject gives a null hint, which clears the hint.
            this.phoneLayout.setHint(viewModelHintGet);
        }
    }
    // Listener Stub Implementations
    public static class ActivityRunnable implements Runnable {
        private com.torrevik.signup.views.PhoneNumberActivity value;
        /**
         * A null target returns null, so the click binding is cleared rather than given a runnable
         * that would dereference null.
         */
        public ActivityRunnable setValue(com.torrevik.signup.views.PhoneNumberActivity value) {
            this.value = value;
            return ((value == null) ? null : this);
        }

        @Override
        public void run() {
            value.submitPhoneNumber();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
