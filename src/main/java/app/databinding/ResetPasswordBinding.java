/*
 * Binds a reset-password screen to a ResetPasswordActivity. The email field shows the activity's
 * emailText observable and writes edits back to it, and the input layout shows emailError. The
 * activity also supplies a text watcher, an editor action listener and, through a cached runnable,
 * the submit button's click, which calls submitEmail. Changes set bits in dirtyFlags (0x1 toolbar,
 * 0x2 emailText, 0x4 emailError, 0x8 activity, 0x10 full refresh) and request a rebind.
 * executeBindings then consumes the bits, updates the matching views and runs the included
 * toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.password.ResetPasswordActivity;

public class ResetPasswordBinding extends ResetPasswordBindingBase {

    /**
     * Submit-click runnable cached across binds. It is created on the first bind that has an
     * activity and is then re-pointed at each new activity.
     */
    private ResetPasswordRunnable activityRunnable;

    /**
     * Activity watcher currently attached to emailInput. It is kept so the next activity bind can
     * remove it before adding the replacement.
     */
    private android.text.TextWatcher boundEmailWatcher;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 7 slots. The root in slot 0 includes the toolbar in slot 4, and
        // ids fill slots 5 and 6. Slots 1 to 3, the input layout, the email field and the submit
        // button, are found by binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {4},
            new int[] {com.torrevik.R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.reset_password_fields, 5);
        sViewsWithIds.put(com.torrevik.R.id.reset_password_instructions, 6);
    }

    private final RelativeLayout rootLayout;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slot 0 is the toolbar, slot 1 emailText and slot 2 emailError.
        super(bindingComponent, root, 3
        , (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[3], (ToolbarBinding) bindings[4]
        );
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // The first pass, with flags at 0x10, refreshes every view and is also the pass that
        // installs the two-way text callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings, including the 0x10-only check that
                // attaches nameChangeCallback.
                dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ID 10 is accepted, and it is routed to setActivity. Any other ID returns
        // false.
        if (10 == variableId) {
            setActivity((ResetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(ResetPasswordActivity Activity) {
        activity = Activity;
        synchronized(this) {
            // 0x8 re-reads the watcher, the listener, the runnable, emailText and emailError on
            // the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 in each handler sets a bit. Any other field ID returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelField((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelField(ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an edit made during this pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGet = null;
        java.lang.String activityEmailErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityEmailError = null;
        com.torrevik.password.ResetPasswordActivity Activity = activity;
        android.text.TextWatcher androidDatabindingUntilTextChangeAttrChangedViewModelFieldAttrGetAttrSetAttr = null;
        android.widget.TextView.OnEditorActionListener activityEditorActionListener = null;
        app.databinding.ResetPasswordBinding.ResetPasswordRunnable activityRunnable = null;

        if ((dirtyFlags & 0x1eL) != 0) {
            // With a null activity, the watcher, the listener and the runnable stay null. The
            // previous watcher is removed, and the other nulls are passed on to the views.
            if (((dirtyFlags & 0x18L) != 0) && (Activity != null)) {
                    // read Activity.emailWatcher
                    androidDatabindingUntilTextChangeAttrChangedViewModelFieldAttrGetAttrSetAttr = Activity.getEmailWatcher();
                    // read Activity.editorActionListener
                    activityEditorActionListener = Activity.getEditorActionListener();
                // Created only once. Later binds call setActivity on the same instance.
                if (this.activityRunnable == null) {
                    this.activityRunnable = new ResetPasswordRunnable();
                }
                activityRunnable = this.activityRunnable.setActivity(Activity);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read Activity.emailText
                    viewModelGet = ((Activity != null) ? Activity.getEmailText() : null);
                    // Observes emailText in slot 1. A later set on it arrives as bit 0x2.
                    updateRegistration(1, viewModelGet);


                if (viewModelGet != null) {
                    viewModelFieldGet = viewModelGet.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read Activity.emailError
                    activityEmailError = ((Activity != null) ? Activity.getEmailError() : null);
                    // Observes emailError in slot 2, so a new error value arrives as bit 0x4.
                    updateRegistration(2, activityEmailError);


                if (activityEmailError != null) {
                    activityEmailErrorGet = activityEmailError.get();
                }
            }
        }
        // Example: typing runs nameChangeCallback, which sets emailText. That sets 0x2, and since
        // 0x2 & 0x1a is nonzero, setText runs on emailInput with the value just written.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Removing the old watcher first keeps a single activity watcher attached. Without
            // this step, each activity bind would stack another watcher.
            if (this.boundEmailWatcher != null) {
                this.emailInput.removeTextChangedListener(this.boundEmailWatcher);
            }
            this.boundEmailWatcher = androidDatabindingUntilTextChangeAttrChangedViewModelFieldAttrGetAttrSetAttr;
            if (this.boundEmailWatcher != null) {
                this.emailInput.addTextChangedListener(this.boundEmailWatcher);
            }
            // When the activity is null, the editor action listener and the click runnable are
            // both cleared to null here.
            this.emailInput.setOnEditorActionListener(activityEditorActionListener);
            BindingAdapters.setOnClickRunnable(this.submitButton, activityRunnable);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh. It attaches nameChangeCallback through the library's
            // watcher adapter, so every text edit calls onChange. The three nulls leave the
            // before, on and after text callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, nameChangeCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null error, as when the activity, emailError or its value is null, clears the
            // message from the layout.
            this.emailInputLayout.setError(activityEmailErrorGet);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Writes the edited text back into the activity's observable email field.
    private androidx.databinding.InverseBindingListener nameChangeCallback =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the field's current text as a String.
                    final java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
                    // Reads the activity field once into a local, so the null check and the later
                    // use see the same activity.
                    final com.torrevik.password.ResetPasswordActivity currentActivity = activity;
                    final boolean activityNotNull = currentActivity != null;

                    if(activityNotNull){
                        final androidx.databinding.ObservableField<java.lang.String> emailText = currentActivity.getEmailText();
                        final boolean emailTextNotNull = emailText != null;

                        // If the activity or its emailText observable is null, the edit is not
                        // stored anywhere.
                        if(emailTextNotNull){
                            emailText.set(text);
                        }
                    }
                }
            };
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Runnable bound to the submit button. It calls submitEmail on the activity from the last
     * bind.
     */
    public static class ResetPasswordRunnable implements Runnable {
        private ResetPasswordActivity Activity;

        public ResetPasswordRunnable setActivity(ResetPasswordActivity Activity) {
             this.Activity = Activity;
             // Returning null for a null activity is what gives the button no click runnable in
             // executeBindings.
             return ((Activity == null) ? null : this);
        }

        @Override
        public void run() {
            Activity.submitEmail();
        }
    }
}
