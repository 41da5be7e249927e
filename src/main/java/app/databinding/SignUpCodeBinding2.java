/*
 * Drives the sign-up code screen from a SignUpCodeActivity. The activity's error observable fills
 * the code layout's error, and its code input observable fills the code field and decides whether
 * the submit button is enabled. A submit click runs the activity's submitCode(). Setters and
 * observable listeners set bits and request a rebind, and executeBindings() takes and clears them,
 * re-registers and reads only what is dirty, then writes the matching views. Edits typed into the
 * field go back through textCallback into the same code observable.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.signup.views.SignUpCodeActivity;

/**
 * Binding for the sign-up code screen. Bits: 0x1 error text, 0x2 code text, 0x4 new activity, 0x8
 * full rebind. The code field is two-way: executeBindings() pushes the code into the field and textCallback
 * writes edits back.
 */
public class SignUpCodeBinding2 extends SignUpCodeBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        // Views reached by ID alone: toolbar at slot 4, scroll view at 5, header text at 6. Slots
        // 0 to 3 hold the tagged root, code layout, code field and submit button.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.scrollView, 5);
        viewIds.put(R.id.headerText, 6);
    }

    /**
     * Shared click listener, created on the first pass with a non-null activity and rebound in
     * place on each later activity change.
     */
    private SignUpCodeRunnable clickCallback;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SignUpCodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private SignUpCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 2 observable slots: index 0 for the error message and 1 for the code input, as routed in
        // onFieldChange().
        super(bindingComponent, root, 2
                , (TextView) views[6], (ScrollView) views[5]
                , (TextInputEditText) views[2], (MaterialButton) views[3]
                , (TextInputLayout) views[1], (Toolbar) views[4]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.codeField.setTag(null);
        this.submitButton.setTag(null);
        this.codeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeError(ObservableString error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCode(ObservableString code, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8 is in every mask used by
                // executeBindings(), so no earlier bit is needed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeError((ObservableString) localFieldObject, fieldId);
            case 1 :
                return onChangeCode((ObservableString) localFieldObject, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is handled, and other ids return false.
        if (10 == variableId) {
            setActivity((SignUpCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SignUpCodeActivity activity) {
        // Bit 0x4 is in the 0xd, 0xe and 0xc masks, so a new activity re-reads both observables
        // and rebinds the click listener. It does not reinstall the text watcher, which only 0x8
        // does.
        this.mActivity = activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        ObservableField code = null;
        ObservableField error = null;

        // Defaults for when nothing is read: the button flag false, the text and the error null.
        boolean activityGetCodeInputNonNullCodeGetIsNotEmpty = false;
        String codeAndroidTextString = null;
        java.lang.String errorGetAndroidDuplicateParentStateEnabledErrorMessage = null;
        SignUpCodeActivity activity = this.mActivity;
        SignUpCodeRunnable activitySubmitCodeAndroidViewViewOnClickListenerNull = null;

        // Determine which observables are needed and get their values
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1, so the error is re-read on a full rebind, a new activity or
            // an error change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read error
                    error = activity.getErrorMessage();
                }
                updateRegistration(0, error);

                if (error != null) {
                    // read error.get()
                    errorGetAndroidDuplicateParentStateEnabledErrorMessage = (String) error.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2, so the code input is re-read on a full rebind, a new activity
            // or a code change.
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.codeInput
                    code = activity.getCodeInput();
                }
                updateRegistration(1, code);

                // The enabled flag computed next is true for a null text, such as with a null
                // activity or observable, and for "482913"; it is false only for an empty string.
                if (code != null) {
                    // read code.get()
                    codeAndroidTextString = (String) code.get();
                }


                // read !code.get().isEmpty()
                activityGetCodeInputNonNullCodeGetIsNotEmpty = !(codeAndroidTextString != null ? codeAndroidTextString.isEmpty() : false);
            }
            // 0xc refreshes the click listener only for a new activity or a full rebind. With a
            // null activity, null is passed on.
            if ((dirtyFlags & 0xcL) != 0) {

                if (activity != null) {
                    // read (activity::submitCode)
                    activitySubmitCodeAndroidViewViewOnClickListenerNull = (((clickCallback == null) ? (clickCallback = new SignUpCodeRunnable()) : clickCallback).bindActivity(activity));
                }
            }
        }
        // Text and enabled state are written together under the code mask. On a full rebind the
        // text is set before the watcher below is attached, so this first write does not call
        // textCallback. On later passes setText() skips text equal to what the field already
        // shows, so an edit written back does not loop.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.codeField, codeAndroidTextString);
            this.submitButton.setEnabled(activityGetCodeInputNonNullCodeGetIsNotEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full rebind, that is after the constructor's
            // invalidateAll() and after any later invalidateAll().
            TextViewBindingAdapter.setTextWatcher(this.codeField, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setOnClickRunnable(this.submitButton, activitySubmitCodeAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Reached on an error change, a new activity or a full rebind. A null message, as with
            // a null activity, is passed as is.
            this.codeLayout.setError(errorGetAndroidDuplicateParentStateEnabledErrorMessage);
        }
    }
    /**
     * Inverse listener for the two-way code field, run when the watcher reports an edit. Keeping
     * it in a field means the same instance is handed to setTextWatcher() on every full rebind.
     */
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the activity's code input
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeField);
            SignUpCodeActivity activity = SignUpCodeBinding2.this.mActivity;
            // If the activity or its code input is null, the edit is dropped. Otherwise set()
            // updates the observable that slot 1 watches, whose listener sets 0x2 and schedules a
            // rebind.
            if (activity != null) {
                ObservableField activityCodeInput = activity.getCodeInput();
                if (activityCodeInput != null) {
                    activityCodeInput.set(callbackArg_0);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class SignUpCodeRunnable implements Runnable {
        private SignUpCodeActivity activity;

        /**
         * Returns itself for a non-null activity and null otherwise, so no click runnable is set
         * without an activity. The single instance is rebound in place.
         */
        public SignUpCodeRunnable bindActivity(SignUpCodeActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void run() {
            // Calls submitCode() on the activity that was bound last.
            activity.submitCode(); 
        }
    }
}
