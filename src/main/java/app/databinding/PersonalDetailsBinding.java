/*
 * Concrete two-way binding between the personal details form and a PersonalDetailsActivity.
 * executeBindings reads the activity's observable name, date-of-birth and error fields and
 * registers each one, so a change sets that field's bit in dirtyFlags. It pushes the values into
 * four inputs and their layouts, and inverse listeners copy user edits back into the same fields.
 * Text watchers, the focus listener and the submit runnable are read only with a new activity
 * (0x200) or a full invalidate (0x400); 0x4 tracks the toolbar.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.customer.views.PersonalDetailsActivity;

public class PersonalDetailsBinding extends PersonalDetailsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {10}, new int[] {R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_input_fields, 11);
    }
    /**
     * Cached submit runnable, rebound to the current activity on each rebind that needs it.
     */
    private PersonalDetailsBinding.FinishActivityRunnable presenter;
    /**
     * Watchers currently attached by swapWatcher, kept so the next rebind can remove exactly
     * these. boundTextWatcher is attached to both emailInput and phoneInput.
     */
    private TextWatcher boundInputWatcher;
    private TextWatcher boundTextWatcher;
    /**
     * Either argument may be null. A null old watcher removes nothing, and a null new watcher
     * leaves the view without a replacement.
     */
    private static void swapWatcher(TextInputEditText view, TextWatcher oldWatcher, TextWatcher newWatcher) {
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }
    // Two-way binding: writes the edited text back into the activity's observable fields
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Paired with nameInput: its text goes into the activity's date-of-birth field,
                // the same field executeBindings shows in nameInput. Nothing is written when the
                // activity or the field is null.
                String text = TextViewBindingAdapter.getTextString(nameInput);
                PersonalDetailsActivity activity = PersonalDetailsBinding.this.activity;
                if (activity != null) {
                    ObservableField<String> activityDateOfBirth = activity.getDateOfBirth();
                    if (activityDateOfBirth != null) {
                        activityDateOfBirth.set(text);
                    }
                }
        }
    };
    /**
     * Paired with emailInput: edits go into the activity's first-name field, the value
     * executeBindings puts into emailInput.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                String text = TextViewBindingAdapter.getTextString(emailInput);
                PersonalDetailsActivity activity = PersonalDetailsBinding.this.activity;
                if (activity != null) {
                    ObservableField<String> activityFirstName = activity.getFirstName();
                    if (activityFirstName != null) {
                        activityFirstName.set(text);
                    }
                }
        }
    };
    /**
     * Paired with phoneInput: edits go into the activity's last-name field, which executeBindings
     * shows there.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                String text = TextViewBindingAdapter.getTextString(phoneInput);
                PersonalDetailsActivity activity = PersonalDetailsBinding.this.activity;
                if (activity != null) {
                    ObservableField<String> activityLastName = activity.getLastName();
                    if (activityLastName != null) {
                        activityLastName.set(text);
                    }
                }
        }
    };
    /**
     * Paired with addressInput: edits go into the activity's middle-name field, which
     * executeBindings shows there.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                String text = TextViewBindingAdapter.getTextString(addressInput);
                PersonalDetailsActivity activity = PersonalDetailsBinding.this.activity;
                if (activity != null) {
                    ObservableField<String> activityMiddleName = activity.getMiddleName();
                    if (activityMiddleName != null) {
                        activityMiddleName.set(text);
                    }
                }
        }
    };
    /**
     * The constructor's invalidateAll replaces this with 0x400. Every mask in executeBindings
     * includes that bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;

    public PersonalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 9 covers registration ids 0 to 8 used in executeBindings. Slot 10
        // is the included toolbar and slot 11 the text_input_fields container.
        super(bindingComponent, root, 9
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (MaterialButton) bindings[9]
            , (LinearLayout) bindings[11]
            , (ToolbarBinding) bindings[10]
            );
        // Clears the binding tags left on the views that mapBindings found.
        this.nameInput.setTag(null);
        this.nameInputLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.addressInput.setTag(null);
        this.addressInputLayout.setTag(null);
        this.saveButton.setTag(null);
        // Registers the toolbar as a child binding so it follows this binding's rebinds.
        setContainedBinding(toolbarBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 rather than ORing it, discarding other bits. This loses nothing,
                // since 0x400 is part of every mask that is checked.
                dirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setActivity notifies; other ids return
        // false.
        if (10 == variableId) {
            setActivity((PersonalDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(PersonalDetailsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x200 makes executeBindings re-read every activity field as well as the
            // watchers, focus listener and submit runnable.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ids passed to updateRegistration: 0 middle name, 1 last name, 2
        // toolbar, 3 first name, 4 first-name error, 5 last-name error, 6 date-of-birth error, 7
        // date of birth, 8 middle-name error. Each handler sets the bit worth 2 raised to its id,
        // so id 3 sets 0x8 and id 8 sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onFirstNameChanged((ObservableString) object, fieldId);
            case 1 :
                return onLastNameChanged((ObservableString) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 3 :
                return onEmailChanged((ObservableString) object, fieldId);
            case 4 :
                return onPhoneChanged((ObservableString) object, fieldId);
            case 5 :
                return onBirthdayChanged((ObservableString) object, fieldId);
            case 6 :
                return onAddressChanged((ObservableString) object, fieldId);
            case 7 :
                return onCityChanged((ObservableString) object, fieldId);
            case 8 :
                return onStateChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onFirstNameChanged(ObservableString androidObjectFieldActivityFirstName, int fieldId) {
        // Only field id 0 dirties the binding. Other field ids return false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameChanged(ObservableString androidObjectFieldActivityLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding ToolbarActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(ObservableString androidObjectFieldActivityEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableString androidObjectFieldActivityPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBirthdayChanged(ObservableString androidObjectFieldActivityBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(ObservableString androidObjectFieldActivityAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCityChanged(ObservableString androidObjectFieldActivityCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ObservableString androidObjectFieldActivityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so bits set while
            // binding are kept for the next pass.
            this.dirtyFlags = 0;
        }
        PersonalDetailsActivity activity = this.activity;
        String activityMiddleNameValue;
        String activityLastNameValue;
        String activityFirstNameValue;
        String activityFirstNameError;
        PersonalDetailsBinding.FinishActivityRunnable activitySubmitAndroidViewViewOnClickListener;
        TextWatcher activityTextWatcher;
        String activityLastNameError;
        String activityDobError;
        String activityBirthday;
        View.OnFocusChangeListener activityFocusListener;
        String activityMiddleNameError;
        TextWatcher activityInputWatcher;

        // 0x7fb is every bit except the toolbar's 0x4. When only the toolbar changed, all locals
        // stay null, none of the view updates below run, and only the toolbar's bindings execute.
        if ((dirtyFlags & 0x7fbL) != 0) {
            // Each mask is the field's own bit plus 0x600 (new activity or full invalidate), so
            // 0x601 re-reads the middle name when it changes or when the activity does.
            // updateRegistration moves the observer to the current field, or drops it when the
            // field is null.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> activityMiddleName = (activity != null) ? activity.getMiddleName() : null;
                updateRegistration(0, activityMiddleName);
                activityMiddleNameValue = (activityMiddleName != null) ? activityMiddleName.get() : null;
            } else {
                activityMiddleNameValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> activityLastName = (activity != null) ? activity.getLastName() : null;
                updateRegistration(1, activityLastName);
                activityLastNameValue = (activityLastName != null) ? activityLastName.get() : null;
            } else {
                activityLastNameValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> activityFirstName = (activity != null) ? activity.getFirstName() : null;
                updateRegistration(3, activityFirstName);
                activityFirstNameValue = (activityFirstName != null) ? activityFirstName.get() : null;
            } else {
                activityFirstNameValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> activityFirstNameErrorBindableValue = (activity != null) ? activity.getFirstNameError() : null;
                updateRegistration(4, activityFirstNameErrorBindableValue);
                activityFirstNameError = (activityFirstNameErrorBindableValue != null) ? activityFirstNameErrorBindableValue.get() : null;
            } else {
                activityFirstNameError = null;
            }
            // These activity values are not observable, so they are re-read only with a new
            // activity or a full invalidate. A null activity yields all nulls, which the steps
            // below use to detach the watchers and listeners.
            if ((dirtyFlags & 0x600L) != 0 && activity != null) {
                PersonalDetailsBinding.FinishActivityRunnable presenterRunnable = this.presenter;
                if (presenterRunnable == null) {
                    presenterRunnable = new PersonalDetailsBinding.FinishActivityRunnable();
                    this.presenter = presenterRunnable;
                }
                activitySubmitAndroidViewViewOnClickListener = presenterRunnable.bindActivity(activity);
                activityTextWatcher = activity.getTextWatcher();
                activityFocusListener = activity.getFocusListener();
                activityInputWatcher = activity.getInputWatcher();
            } else {
                activitySubmitAndroidViewViewOnClickListener = null;
                activityTextWatcher = null;
                activityFocusListener = null;
                activityInputWatcher = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> activityLastNameErrorBindableValue = (activity != null) ? activity.getLastNameError() : null;
                updateRegistration(5, activityLastNameErrorBindableValue);
                activityLastNameError = (activityLastNameErrorBindableValue != null) ? activityLastNameErrorBindableValue.get() : null;
            } else {
                activityLastNameError = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> activityDobErrorBindableValue = (activity != null) ? activity.getDobError() : null;
                updateRegistration(6, activityDobErrorBindableValue);
                activityDobError = (activityDobErrorBindableValue != null) ? activityDobErrorBindableValue.get() : null;
            } else {
                activityDobError = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> activityBirthdayBindableValue = (activity != null) ? activity.getDateOfBirth() : null;
                updateRegistration(7, activityBirthdayBindableValue);
                activityBirthday = (activityBirthdayBindableValue != null) ? activityBirthdayBindableValue.get() : null;
            } else {
                activityBirthday = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> activityMiddleNameErrorBindableValue = (activity != null) ? activity.getMiddleNameError() : null;
                updateRegistration(8, activityMiddleNameErrorBindableValue);
                activityMiddleNameError = (activityMiddleNameErrorBindableValue != null) ? activityMiddleNameErrorBindableValue.get() : null;
            } else {
                activityMiddleNameError = null;
            }
        } else {
            activityInputWatcher = null;
            activityMiddleNameValue = null;
            activityLastNameValue = null;
            activityFirstNameValue = null;
            activityLastNameError = null;
            activityDobError = null;
            activityFirstNameError = null;
            activitySubmitAndroidViewViewOnClickListener = null;
            activityBirthday = null;
            activityFocusListener = null;
            activityTextWatcher = null;
            activityMiddleNameError = null;
        }
        // nameInput shows the date of birth. The adapter skips unchanged text, so the value echoed
        // back by the inverse listener does not start a loop.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, activityBirthday);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Old watchers are removed before new ones are added, so switching activities leaves
            // no stale watcher attached.
            swapWatcher(this.nameInput, boundInputWatcher, activityInputWatcher);
            this.nameInput.setOnFocusChangeListener(activityFocusListener);
            swapWatcher(this.emailInput, boundTextWatcher, activityTextWatcher);
            this.emailInput.setOnFocusChangeListener(activityFocusListener);
            swapWatcher(this.phoneInput, boundTextWatcher, activityTextWatcher);
            // The stored references change only after both text-watcher swaps, because
            // phoneInput's swap still needs the old boundTextWatcher.
            boundInputWatcher = activityInputWatcher;
            boundTextWatcher = activityTextWatcher;
            this.phoneInput.setOnFocusChangeListener(activityFocusListener);
            this.addressInput.setOnFocusChangeListener(activityFocusListener);
            BindingAdapters.setOnClickRunnable(this.saveButton, activitySubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The inverse listeners are installed only on a full invalidate, starting with the
            // first bind. They do not depend on the activity, which they read at the moment of
            // each edit.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, phoneListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Errors go to the layouts, not the edit texts; nameInputLayout shows the
            // date-of-birth error.
            this.nameInputLayout.setError(activityDobError);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, activityFirstNameValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.emailInputLayout.setError(activityFirstNameError);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, activityLastNameValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.phoneInputLayout.setError(activityLastNameError);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, activityMiddleNameValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.addressInputLayout.setError(activityMiddleNameError);
        }
        // Runs the included toolbar's pending bindings after this layout's own.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Click action for saveButton, reused across rebinds. bindActivity returns null for a null
     * activity, so the button gets no runnable rather than one that would dereference null.
     */
    public static class FinishActivityRunnable implements Runnable {
        private PersonalDetailsActivity value;
        public FinishActivityRunnable bindActivity(PersonalDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
                value.submit();
        }
    }
}
