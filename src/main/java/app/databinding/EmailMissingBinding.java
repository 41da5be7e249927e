/*
 * Binds an email-entry screen's views to an activity object. The activity's observable email text
 * and error text flow into an input field and its layout, the activity's listeners and a submit
 * action are attached to the input and button, and typed text flows back into the email observable
 * through an inverse listener. Changes arrive through setActivity or through registered
 * observables; each ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the view groups whose masks match. The included toolbar
 * binding is invalidated, checked and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.activities.signup.views.EmailMissingActivity;

public class EmailMissingBinding extends EmailMissingActivityBinding  {

    /**
     * The include table is sized for the eight binding slots; setIncludes(0, ...) records that the
     * root in slot 0 contains the toolbar layout, whose binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {4},
                new int[] {com.torrevik.R.layout.toolbar});
        // Views that have ids but no expressions still get slots 5 to 7, so the constructor can
        // hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.email_icon, 5);
        sViewsWithIds.put(com.torrevik.R.id.label_title, 6);
        sViewsWithIds.put(com.torrevik.R.id.label_description, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private ActivityRunnable cachedRunnable;
    /**
     * The watcher most recently added to the input is kept here so the next rebind can remove it
     * before adding the activity's current one.
     */
    private android.text.TextWatcher boundTextWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.getEmailInput().get()
            String emailInputGetValue = TextViewBindingAdapter.getTextString(emailInput);
            EmailMissingActivity activity = mActivity;
            boolean activityEmailInput1 = (activity != null);
            ObservableField activityEmailInput = null;
            if (activityEmailInput1) {
                activityEmailInput = activity.getEmailInput();
                if (activityEmailInput != null) {
                    activityEmailInput.set(emailInputGetValue);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // dirty flag
    private  long mDirtyFlags = -1L;

    public EmailMissingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count because onFieldChange handles ids 0 to 2. The setTag(null)
     * calls clear the tags the binding layout left on bound views, and invalidateAll schedules the
     * first full pass.
     */
    private EmailMissingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ToolbarBinding) bindings[4]
            );
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        // Routes rebind requests from the toolbar binding through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in; that bit is in every mask
     * executeBindings tests, so the next pass refreshes all views and reattaches textCallback. The
     * toolbar is invalidated separately because its bits are not tracked here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the id an observable was registered under; ids 1 and 2 come from the
     * updateRegistration calls in executeBindings. Unknown ids return false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeEmailText((ObservableString) object, fieldId);
            case 2 :
                return onChangeErrorText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0, the id reported for a whole-object change, marks bit 0x2; any other property
     * id returns false and triggers no rebind.
     */
    private boolean onChangeEmailText(ObservableString EmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableString ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 belongs to this layout, the same id setActivity announces. Any other id
     * returns false, so the caller knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((com.torrevik.activities.signup.views.EmailMissingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in the listener, text and error masks but not in 0x10, so a new activity
     * refreshes those three groups without attaching textCallback again.
     */
    @Override
    public void setActivity(@Nullable com.torrevik.activities.signup.views.EmailMissingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock so bits that observers set during this pass
     * survive for the next one. Example: only the email observable changed, so dirtyFlags is 0x2.
     * Both 0x2 & 0x1e and 0x2 & 0x1a are nonzero, so the email value is read and written to the
     * input, while the 0x18, 0x10 and 0x1c groups are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityEmailGetValue = null;
        com.torrevik.activities.signup.views.EmailMissingActivity activity = mActivity;
        ObservableField activityEmail = null;
        java.lang.String activityErrorGetValue = null;
        android.text.TextWatcher activityTextWatcher = null;
        android.view.View.OnFocusChangeListener activityFocusChangeListener = null;
        ActivityRunnable activityCachedRunnable = null;
        android.widget.TextView.OnEditorActionListener activityEditorActionListener = null;
        ObservableField activityEmailLayout = null;

        // 0x1e covers every bit that needs activity values (0x2, 0x4, 0x8 and 0x10). The toolbar
        // bit 0x1 is left out because executeBindingsOn handles the toolbar.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (activity != null) {
                    // read activity.textWatcher
                    activityTextWatcher = activity.getTextWatcher();
                    // read activity.focusChangeListener
                    activityFocusChangeListener = activity.getFocusChangeListener();
                    // read activity.editorActionListener
                    activityEditorActionListener = activity.getEditorActionListener();

                    // read (activity::submitEmail)
                    if (cachedRunnable == null) {
                        cachedRunnable = new ActivityRunnable();
                    }
                    activityCachedRunnable = cachedRunnable.bind(activity);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (activity != null) {
                    // read activity.emailInput
                    activityEmail = activity.getEmailInput();
                }
                // Registering again under id 1 moves the listener from any previous observable to
                // the current one; a null observable just drops the old registration.
                updateRegistration(1, activityEmail);

                if (activityEmail != null) {
                    // read activity.emailInput.get()
                    activityEmailGetValue = (String) activityEmail.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (activity != null) {
                    // read activity.emailLayout
                    activityEmailLayout = activity.getEmailLayout();
                }
                updateRegistration(2, activityEmailLayout);

                if (activityEmailLayout != null) {
                    // read activity.emailLayout.get()
                    activityErrorGetValue = (String) activityEmailLayout.get();
                }
            }
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches, so a value
        // that textCallback just pushed into the observable does not bounce back into the view.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, activityEmailGetValue);
        }
        // The old watcher is removed before the new one is added, so repeated activity changes do
        // not stack watchers on the input.
        if ((dirtyFlags & 0x18L) != 0) {
            if (boundTextWatcher != null) {
                this.emailInput.removeTextChangedListener(boundTextWatcher);
            }
            this.emailInput.addTextChangedListener(activityTextWatcher);
            boundTextWatcher = activityTextWatcher;
            this.emailInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.emailInput.setOnEditorActionListener(activityEditorActionListener);
            BindingAdapters.setOnClickRunnable(this.submitButton, activityCachedRunnable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation (0x10), so textCallback is added once rather
            // than on every activity change.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emailLayout.setError(activityErrorGetValue);
        }
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Turns the bound activity's submitEmail method into a Runnable. bind stores the activity and
     * returns this, or null when the activity is null, and run needs a non-null bound activity.
     */
    public static class ActivityRunnable implements Runnable {
        private com.torrevik.activities.signup.views.EmailMissingActivity value;
        @Override
        public void run() {
            value.submitEmail();
        }
        public ActivityRunnable bind(com.torrevik.activities.signup.views.EmailMissingActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    // dirty flag
   /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): activity.emailInput
        flag 2 (0x4L): activity.emailLayout
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
