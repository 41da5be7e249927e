/*
 * Binds an employment question screen to an InvestEmploymentQuestionActivity: a title, three text
 * inputs with hints, errors and text, a continue button and an included toolbar. Data flows both
 * ways. executeBindings copies the activity's observable fields into the views, and three inverse
 * listeners copy typed text back into the activity's text fields. Each such write sets a dirty bit
 * and leads to another pass. Each observable owns a slot for updateRegistration and onFieldChange
 * and a bit in mDirtyFlags, while 0x1000 (new activity) and 0x2000 (full invalidation) belong to
 * every mask. The activity's watcher, focus listener and click action are rebound only on those
 * two bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.investments.onboarding.views.InvestEmploymentQuestionActivity;

public class InvestEmploymentQuestionBinding extends BaseInvestEmploymentQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 binding slots, with the toolbar include at slot 9 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {9}, new int[] {com.torrevik.R.layout.toolbar});
        // The question and description text views are mapped by id to slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.question, 10);
        sViewsWithIds.put(com.torrevik.R.id.description, 11);
    }

    // Inverse bindings: copy the edited text back into the activity's observable fields
    private InverseBindingListener questionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads employerEditText and stores the text in the activity's employerTextField. That
            // write sets bit 0x400, and the next pass writes the same text back into the view.
            String employerText = TextViewBindingAdapter.getTextString(employerEditText);
            // The activity is read when the listener fires, so a later setActivity is picked up
            // without reinstalling it; nothing is stored while the activity or field is missing.
            InvestEmploymentQuestionActivity currentActivity = activity;

            if (currentActivity != null) {
                ObservableField employerTextField = currentActivity.getEmployerTextField();
                if (employerTextField != null) {
                    employerTextField.set(employerText);
                }
            }
        }
    };
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for positionEditText: the text goes into positionTextField, whose slot
            // 11 sets bit 0x800.
            String positionText = TextViewBindingAdapter.getTextString(positionEditText);
            InvestEmploymentQuestionActivity currentActivity = activity;

            if (currentActivity != null) {
                ObservableField positionTextField = currentActivity.getPositionTextField();
                if (positionTextField != null) {
                    positionTextField.set(positionText);
                }
            }
        }
    };
    private InverseBindingListener answerWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for yearsEditText: the text goes into yearsTextField, whose slot 8 sets
            // bit 0x100.
            String yearsText = TextViewBindingAdapter.getTextString(yearsEditText);
            InvestEmploymentQuestionActivity currentActivity = activity;

            if (currentActivity != null) {
                ObservableField yearsTextField = currentActivity.getYearsTextField();
                if (yearsTextField != null) {
                    yearsTextField.set(yearsText);
                }
            }
        }
    };

    /**
     * Click action for the continue button that calls refresh on the bound activity; bind returns
     * null for a null activity, so no action is attached.
     */
    public static class ActivityRunnable implements Runnable {
        private InvestEmploymentQuestionActivity activity;

        public ActivityRunnable bind(InvestEmploymentQuestionActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void run() {
            activity.refresh();
        }
    }

    /**
     * Created on the first pass that has an activity, then rebound to each later activity.
     */
    private ActivityRunnable activityRunnable;

    /**
     * The watcher added to the three edit texts by the last pass, removed before a new one is added.
     */
    private EmptyTextWatcher boundTextWatcher;

    /**
     * Slot n sets bit 1 << n, with slot 1 being the toolbar: slot 0 (title) sets 0x1 and slot 9
     * (continueEnabled) sets 0x200. 0x1000 marks a new activity and 0x2000 full invalidation. All
     * bits start set until the constructor's invalidateAll assigns 0x2000.
     */
    private long mDirtyFlags = -1L;

    public InvestEmploymentQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots from the layout tags, the id table and the toolbar include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InvestEmploymentQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 12 observable slots, ids 0 to 11, matching the cases in onFieldChange; each view cast
        // must match the type at its slot.
        super(bindingComponent, root, 12
                , (MaterialButton) bindings[8]
                , (TextView) bindings[11]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (ToolbarBinding) bindings[9]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
        );
        this.continueButton.setTag(null);
        this.employerEditText.setTag(null);
        this.employerInputLayout.setTag(null);
        // rootLayout is declared further down, but as a final field it must be assigned exactly
        // once here in the constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionEditText.setTag(null);
        this.positionInputLayout.setTag(null);
        this.questionTitleText.setTag(null);
        setContainedBinding(this.toolbar);
        this.yearsEditText.setTag(null);
        this.yearsInputLayout.setTag(null);
        setRootTag(root);

        // Queues the first full pass only after every view field above has been set.
        invalidateAll();
    }
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestEmploymentQuestionActivity activity = this.activity;
        // Defaults for a missing activity or field: null strings, a disabled continue button, and
        // no watcher, focus listener or click action.
        String activityQuestionTitleFieldGet = null;
        String activityYearsFieldGet = null;
        String activityEmployerFieldGet = null;
        EmptyTextWatcher activityCreateTextWatcher = null;
        String activityPositionFieldGet = null;
        String activityPositionErrorFieldGet = null;
        String activityEmployerErrorFieldGet = null;
        ActivityRunnable activityRefreshAndroidViewViewOnClickListenerActivity = null;
        View.OnFocusChangeListener activityGetFocusChangeListener = null;
        String activityYearsErrorFieldGet = null;
        String activityYearsTextFieldGet = null;
        boolean activityContinueEnabledGet = false;
        String activityEmployerTextFieldGet = null;
        String activityPositionTextFieldGet = null;

        // every flag except the toolbar's own one (0x2)
        if ((dirtyFlags & 0x3ffdL) != 0) {

            // Every per-field mask includes 0x3000, so a new activity or invalidation rereads all
            // fields. For example, a title change alone gives 0x1 & 0x3001 = 0x1, so only the
            // title is read again.
            if ((dirtyFlags & 0x3001L) != 0) {
                // read Activity.questionTitleField
                ObservableField activityQuestionTitleField = (activity != null) ? activity.getQuestionTitleField() : null;
                // Points slot 0 at the current title observable, so its later changes reach
                // onFieldChange case 0.
                updateRegistration(0, activityQuestionTitleField);

                if (activityQuestionTitleField != null) {
                    // read Activity.questionTitleField.get()
                    activityQuestionTitleFieldGet = (String) activityQuestionTitleField.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // read Activity.yearsField
                ObservableField activityYearsField = (activity != null) ? activity.getYearsField() : null;
                updateRegistration(2, activityYearsField);

                if (activityYearsField != null) {
                    // read Activity.yearsField.get()
                    activityYearsFieldGet = (String) activityYearsField.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read Activity.employerField
                ObservableField activityEmployerField = (activity != null) ? activity.getEmployerField() : null;
                updateRegistration(3, activityEmployerField);

                if (activityEmployerField != null) {
                    // read Activity.employerField.get()
                    activityEmployerFieldGet = (String) activityEmployerField.get();
                }
            }
            // Activity-level objects depend only on the activity, so they are fetched only when
            // 0x1000 or 0x2000 is set. createTextWatcher is called on each such pass, giving a new
            // watcher every time.
            if ((dirtyFlags & 0x3000L) != 0 && activity != null) {
                // read Activity.createTextWatcher()
                activityCreateTextWatcher = activity.createTextWatcher();
                // read Activity::refresh
                activityRefreshAndroidViewViewOnClickListenerActivity = (((activityRunnable == null) ? (activityRunnable = new ActivityRunnable()) : activityRunnable).bind(activity));
                // read Activity.focusChangeListener
                activityGetFocusChangeListener = activity.getFocusChangeListener();
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // read Activity.positionField
                ObservableField activityPositionField = (activity != null) ? activity.getPositionField() : null;
                updateRegistration(4, activityPositionField);

                if (activityPositionField != null) {
                    // read Activity.positionField.get()
                    activityPositionFieldGet = (String) activityPositionField.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                // read Activity.positionErrorField
                ObservableField activityPositionErrorField = (activity != null) ? activity.getPositionErrorField() : null;
                updateRegistration(5, activityPositionErrorField);

                if (activityPositionErrorField != null) {
                    // read Activity.positionErrorField.get()
                    activityPositionErrorFieldGet = (String) activityPositionErrorField.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // read Activity.employerErrorField
                ObservableField activityEmployerErrorField = (activity != null) ? activity.getEmployerErrorField() : null;
                updateRegistration(6, activityEmployerErrorField);

                if (activityEmployerErrorField != null) {
                    // read Activity.employerErrorField.get()
                    activityEmployerErrorFieldGet = (String) activityEmployerErrorField.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read Activity.yearsErrorField
                ObservableField activityYearsErrorField = (activity != null) ? activity.getYearsErrorField() : null;
                updateRegistration(7, activityYearsErrorField);

                if (activityYearsErrorField != null) {
                    // read Activity.yearsErrorField.get()
                    activityYearsErrorFieldGet = (String) activityYearsErrorField.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // read Activity.yearsTextField
                ObservableField activityYearsTextField = (activity != null) ? activity.getYearsTextField() : null;
                updateRegistration(8, activityYearsTextField);

                if (activityYearsTextField != null) {
                    // read Activity.yearsTextField.get()
                    activityYearsTextFieldGet = (String) activityYearsTextField.get();
                }
            }
            // Slot 9 is the one boolean observable; when it is missing the continue button stays
            // disabled.
            if ((dirtyFlags & 0x3200L) != 0) {
                // read Activity.continueEnabled
                ObservableBoolean activityContinueEnabled = (activity != null) ? activity.getContinueEnabledField() : null;
                updateRegistration(9, activityContinueEnabled);

                if (activityContinueEnabled != null) {
                    // read Activity.continueEnabled.get()
                    activityContinueEnabledGet = activityContinueEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // read Activity.employerTextField
                ObservableField activityEmployerTextField = (activity != null) ? activity.getEmployerTextField() : null;
                updateRegistration(10, activityEmployerTextField);

                if (activityEmployerTextField != null) {
                    // read Activity.employerTextField.get()
                    activityEmployerTextFieldGet = (String) activityEmployerTextField.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // read Activity.positionTextField
                ObservableField activityPositionTextField = (activity != null) ? activity.getPositionTextField() : null;
                updateRegistration(11, activityPositionTextField);

                if (activityPositionTextField != null) {
                    // read Activity.positionTextField.get()
                    activityPositionTextFieldGet = (String) activityPositionTextField.get();
                }
            }
        }
        // Views are written using the same masks as the reads, so each view is updated only when
        // its value was just read.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.continueButton.setEnabled(activityContinueEnabledGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            BindingAdapters.setOnClickRunnable(this.continueButton, activityRefreshAndroidViewViewOnClickListenerActivity);
            // The previous pass's watcher is removed from all three fields first; otherwise every
            // activity change or invalidation would stack another watcher on each field.
            if (boundTextWatcher != null) {
                this.employerEditText.removeTextChangedListener(boundTextWatcher);
                this.positionEditText.removeTextChangedListener(boundTextWatcher);
                this.yearsEditText.removeTextChangedListener(boundTextWatcher);
            }
            // Remembered so that the next activity-level pass can remove it.
            boundTextWatcher = activityCreateTextWatcher;
            this.employerEditText.addTextChangedListener(activityCreateTextWatcher);
            this.employerEditText.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.positionEditText.addTextChangedListener(activityCreateTextWatcher);
            this.positionEditText.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.yearsEditText.addTextChangedListener(activityCreateTextWatcher);
            this.yearsEditText.setOnFocusChangeListener(activityGetFocusChangeListener);
        }
        // A user edit comes back here through employerTextField and bit 0x400, so the view
        // receives the text it already shows.
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.employerEditText, activityEmployerTextFieldGet);
        }
        // The inverse listeners are attached only on full invalidation, not on each activity
        // change, because they look up the current activity when they fire; this sends every edit
        // in the three fields to its listener.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.employerEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, questionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.positionEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.yearsEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, answerWatcher);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Each input layout's hint comes from its own label observable.
            this.employerInputLayout.setHint(activityEmployerFieldGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // A null error string clears any error shown on the input layout.
            this.employerInputLayout.setError(activityEmployerErrorFieldGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.positionEditText, activityPositionTextFieldGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.positionInputLayout.setHint(activityPositionFieldGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.positionInputLayout.setError(activityPositionErrorFieldGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The title text is fed from slot 0, bit 0x1.
            TextViewBindingAdapter.setText(this.questionTitleText, activityQuestionTitleFieldGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.yearsEditText, activityYearsTextFieldGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.yearsInputLayout.setHint(activityYearsFieldGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.yearsInputLayout.setError(activityYearsErrorFieldGet);
        }
        // Applies pending toolbar bindings in the same pass, after this layout's own views.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending if it has bits of its own or the included toolbar reports work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the activity, is accepted and any other id returns false; a value
        // of another type fails the cast.
        if (10 == variableId) {
            setActivity((InvestEmploymentQuestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(InvestEmploymentQuestionActivity Activity) {
        // The field is set before bit 0x1000 is raised, so the pass that requestRebind schedules
        // reads the new activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2000, which lies in every mask the pass tests, so any bits
                // already pending are covered.
                mDirtyFlags = 0x2000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * A toolbar change at slot 1 sets 0x2, which the 0x3ffd check leaves out, so only
     * executeBindingsOn reacts.
     */
    private boolean onChangeViewModel(ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Each handler sets its bit only for field id 0 and returns false for any other id, so no
     * rebind is scheduled then.
     */
    private boolean onChangeQuestionTitleField(ObservableString QuestionTitleField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeYearsField(ObservableString YearsField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmployerField(ObservableString EmployerField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePositionField(ObservableString PositionField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePositionErrorField(ObservableString PositionErrorField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmployerErrorField(ObservableString EmployerErrorField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeYearsErrorField(ObservableString YearsErrorField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeYearsTextField(ObservableString YearsTextField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeContinueEnabled(ObservableBoolean ContinueEnabled, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmployerTextField(ObservableString EmployerTextField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePositionTextField(ObservableString PositionTextField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTitleField((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModel((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeYearsField((ObservableString) object, fieldId);
            case 3 :
                return onChangeEmployerField((ObservableString) object, fieldId);
            case 4 :
                return onChangePositionField((ObservableString) object, fieldId);
            case 5 :
                return onChangePositionErrorField((ObservableString) object, fieldId);
            case 6 :
                return onChangeEmployerErrorField((ObservableString) object, fieldId);
            case 7 :
                return onChangeYearsErrorField((ObservableString) object, fieldId);
            case 8 :
                return onChangeYearsTextField((ObservableString) object, fieldId);
            case 9 :
                return onChangeContinueEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeEmployerTextField((ObservableString) object, fieldId);
            case 11 :
                return onChangePositionTextField((ObservableString) object, fieldId);
        }
        return false;
    }

}
