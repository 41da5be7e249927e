/*
 * Binds a direct-deposit setup activity to a form with two text inputs, their error layouts, a
 * save button and an included toolbar. The activity is the only variable. From it the binding
 * pulls listeners, click actions and five observables: two text fields, two error strings and a
 * submit-enabled flag. Each observable is registered in its own local slot, so a change sets one
 * bit in the dirty mask. executeBindings snapshots and clears the mask, touches only the views
 * whose bits are set, and then always runs the toolbar's bindings. Two inverse listeners feed
 * typed text back into the text-field observables, which makes those inputs two-way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.funding.directdeposit.views.SetupDirectDepositActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SetupDirectDepositBindingImpl extends SetupDirectDepositBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; the root view in slot 0 includes the toolbar layout tagged
        // "toolbar", and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout rootLayout;
    /**
     * Cached click runnables, reused across rebinds so that each activity change re-points the
     * same instances.
     */
    private SubscribeDepositRunnable subscribeDepositRunnable;
    private SubmitRunnable submitRunnable;
    /**
     * The watcher last added to both inputs, kept so the next listener pass can remove it before
     * adding a new one; without it, watchers would pile up on every activity change.
     */
    private EmptyTextWatcher boundTextWatcher;
    /**
     * Bits: 0x1 toolbar, 0x2 amount field, 0x4 amount error, 0x8 employer field, 0x10 employer
     * error, 0x20 submit-enabled flag, 0x40 activity set, 0x80 full invalidation. Starting at -1
     * sets every bit.
     */
    private long mDirtyFlags = -1L;

    public SetupDirectDepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Sets 0x1 only; no mask in executeBindings uses this bit for local views, and the toolbar is
     * rebound on every pass anyway.
     */
    private boolean onChangeToolbarModel(ToolbarBinding ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondModel(ObservableString SecondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstModel(ObservableString FirstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthModel(ObservableString FourthModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdModel(ObservableString ThirdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included toolbar has work left, even if this binding's own mask is
        // clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every mask in executeBindings contains, so a full pass updates
            // all views; the toolbar is invalidated separately because it keeps its own mask.
            mDirtyFlags = 128L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes change reports by slot: 0 toolbar, 1 amount field, 2 amount error, 3 employer field,
     * 4 employer error, 5 submit-enabled flag. Each handler reacts only to field id 0 and
     * otherwise returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarModel((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeFirstModel((ObservableString) object, fieldId);
            case 2:
                return onChangeSecondModel((ObservableString) object, fieldId);
            case 3:
                return onChangeThirdModel((ObservableString) object, fieldId);
            case 4:
                return onChangeFourthModel((ObservableString) object, fieldId);
            case 5:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the only accepted id; the activity goes through setActivity so that its bit and a
        // rebind are set.
        if (10 == variableId) {
            setActivity((SetupDirectDepositActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SetupDirectDepositActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x40 is in every per-view mask except 0x80, so a new activity rereads every
            // observable and reattaches all listeners, but does not add the inverse watchers
            // again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the mask under the lock; bits set during the pass survive for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscribeDepositRunnable ActivitySubscribeDepositAndroidViewViewOnClick;
        TextView.OnEditorActionListener activityEditorActionListener;
        SubmitRunnable ActivitySubmitAndroidViewViewOnClick;
        EmptyTextWatcher activityTextWatcher;
        String model1Text;
        String model3Text;
        String model2Error;
        String model3Error;
        View.OnFocusChangeListener activityFocusChangeListener;
        // Defaults to false, so a null activity or a null flag disables the save button whenever
        // its bits are dirty.
        boolean enabledFlagBoolean = false;
        SetupDirectDepositActivity activity = this.activity;
        // 0xfe is every bit except the toolbar's, and every view update below is gated by a subset
        // of it, so a toolbar-only change skips all local work and the nulls set in the else
        // branch go unused.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (activity != null) {
                    activityEditorActionListener = activity.getEditorActionListener();
                    // Reuses the cached runnable and points it at the current activity.
                    ActivitySubscribeDepositAndroidViewViewOnClick = (subscribeDepositRunnable == null) ? (subscribeDepositRunnable = new SubscribeDepositRunnable()) : subscribeDepositRunnable;
                    ActivitySubscribeDepositAndroidViewViewOnClick = ActivitySubscribeDepositAndroidViewViewOnClick.setActivity(activity);
                    ActivitySubmitAndroidViewViewOnClick = (submitRunnable == null) ? (submitRunnable = new SubmitRunnable()) : submitRunnable;
                    ActivitySubmitAndroidViewViewOnClick = ActivitySubmitAndroidViewViewOnClick.setActivity(activity);
                    activityTextWatcher = activity.getTextWatcher();
                    activityFocusChangeListener = activity.getFocusChangeListener();
                }
                else {
                    activityEditorActionListener = null;
                    ActivitySubscribeDepositAndroidViewViewOnClick = null;
                    ActivitySubmitAndroidViewViewOnClick = null;
                    activityTextWatcher = null;
                    activityFocusChangeListener = null;
                }
            }
            else {
                activityEditorActionListener = null;
                ActivitySubscribeDepositAndroidViewViewOnClick = null;
                ActivitySubmitAndroidViewViewOnClick = null;
                activityTextWatcher = null;
                activityFocusChangeListener = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> FirstModel = (activity != null) ? activity.getAmountField() : null;
                // Moves the slot 1 listener to the current amount observable, or clears it when
                // the observable is null, so replacing the activity stops updates from the old
                // one; the later slots follow the same pattern.
                updateRegistration(1, FirstModel);
                if (FirstModel != null) {
                    model1Text = FirstModel.get();
                }
                else {
                    model1Text = null;
                }
            }
            else {
                model1Text = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> SecondModel = (activity != null) ? activity.getAmountError() : null;
                updateRegistration(2, SecondModel);
                if (SecondModel != null) {
                    model2Error = SecondModel.get();
                }
                else {
                    model2Error = null;
                }
            }
            else {
                model2Error = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> ThirdModel = (activity != null) ? activity.getEmployerField() : null;
                updateRegistration(3, ThirdModel);
                if (ThirdModel != null) {
                    model3Text = ThirdModel.get();
                }
                else {
                    model3Text = null;
                }
            }
            else {
                model3Text = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> FourthModel = (activity != null) ? activity.getEmployerError() : null;
                updateRegistration(4, FourthModel);
                if (FourthModel != null) {
                    model3Error = FourthModel.get();
                }
                else {
                    model3Error = null;
                }
            }
            else {
                model3Error = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean EnabledFlagObservableBoolean = (activity != null) ? activity.getSubmitEnabled() : null;
                updateRegistration(5, EnabledFlagObservableBoolean);
                if (EnabledFlagObservableBoolean != null) {
                    enabledFlagBoolean = EnabledFlagObservableBoolean.get();
                }
            }
        }
        else {
            activityEditorActionListener = null;
            ActivitySubscribeDepositAndroidViewViewOnClick = null;
            ActivitySubmitAndroidViewViewOnClick = null;
            activityTextWatcher = null;
            model1Text = null;
            model2Error = null;
            model3Text = null;
            model3Error = null;
            activityFocusChangeListener = null;
        }
        // Example: the user types in the account input, fromTextListener sets the amount field,
        // slot 1 reports a change and bit 0x2 is set. The next pass takes only the 0xc2 branches,
        // so the text is set here while the listeners under 0xc0 are left as they are.
        if ((dirtyFlags & 0xc2L) != 0) {
            // The text adapter skips text equal to what the view already shows, which ends the
            // loop in which typed text comes back through the amount field.
            TextViewBindingAdapter.setText(accountNumberInput, model1Text);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each input drops the old watcher before getting the new one; boundTextWatcher is
            // replaced only after both removals, so both inputs remove the same old instance.
            accountNumberInput.removeTextChangedListener(boundTextWatcher);
            accountNumberInput.addTextChangedListener(activityTextWatcher);
            // A click on the account input runs subscribeDeposit; a null runnable clears the
            // action.
            BindingAdapters.setOnClickRunnable(accountNumberInput, ActivitySubscribeDepositAndroidViewViewOnClick);
            accountNumberInput.setOnFocusChangeListener(activityFocusChangeListener);
            accountNumberInput.setOnEditorActionListener(activityEditorActionListener);
            routingNumberInput.removeTextChangedListener(boundTextWatcher);
            routingNumberInput.addTextChangedListener(activityTextWatcher);
            boundTextWatcher = activityTextWatcher;
            routingNumberInput.setOnFocusChangeListener(activityFocusChangeListener);
            routingNumberInput.setOnEditorActionListener(activityEditorActionListener);
            // The save button runs submit through the cached runnable.
            BindingAdapters.setOnClickRunnable(saveButton, ActivitySubmitAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on full invalidation, so the inverse watchers are added once and not
            // stacked on later passes; typed text then flows to fromTextListener and
            // toTextListener.
            TextViewBindingAdapter.setTextWatcher(accountNumberInput, null, null, null, fromTextListener);
            TextViewBindingAdapter.setTextWatcher(routingNumberInput, null, null, null, toTextListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The amount error shows on the account layout; a null error clears it.
            accountNumberLayout.setError(model2Error);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(routingNumberInput, model3Text);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            routingNumberLayout.setError(model3Error);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            saveButton.setEnabled(enabledFlagBoolean);
        }
        // Runs the included toolbar's pending bindings on every pass, even when none of this
        // binding's own bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }


    private SetupDirectDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, matching onFieldChange; the cast order must match the
        // superclass parameters.
        super(bindingComponent, root, 6
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (MaterialButton) bindings[5]
                , (ToolbarBinding) bindings[6]
        );
        this.accountNumberInput.setTag(null);
        this.accountNumberLayout.setTag(null);
        this.routingNumberInput.setTag(null);
        this.routingNumberLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        // Links the toolbar binding to this one as a contained child before the first bind.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the inverse watchers.
        invalidateAll();
    }

    /**
     * Click action that calls subscribeDeposit; setActivity returns null for a null activity, so
     * no action is installed in that case.
     */
    public static class SubscribeDepositRunnable implements Runnable {
        private SetupDirectDepositActivity activity;
        public SubscribeDepositRunnable setActivity(SetupDirectDepositActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void run() {
            activity.subscribeDeposit();
        }
    }

    /**
     * Same pattern as above, calling submit for the save button.
     */
    public static class SubmitRunnable implements Runnable {
        private SetupDirectDepositActivity activity;
        public SubmitRunnable setActivity(SetupDirectDepositActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void run() {
            activity.submit();
        }
    }

    /**
     * Inverse listener for the account input: it reads the input's text and writes it into the
     * activity's amount field. When the activity or the field is null it does nothing, so text
     * typed before setActivity is not copied to any model.
     */
    private InverseBindingListener fromTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(accountNumberInput);
            SetupDirectDepositActivity activity = SetupDirectDepositBindingImpl.this.activity;
            boolean activityBoolean = activity != null;
            if (activityBoolean) {
                ObservableField<String> FirstModel = activity.getAmountField();
                boolean FirstModelBoolean = FirstModel != null;
                if (FirstModelBoolean) {
                    FirstModel.set(textString);
                }
            }
        }
    };
    /**
     * Same for the routing input, but it writes into the employer field, which is the observable
     * whose value is shown in that input.
     */
    private InverseBindingListener toTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(routingNumberInput);
            SetupDirectDepositActivity activity = SetupDirectDepositBindingImpl.this.activity;
            boolean activityBoolean = activity != null;
            if (activityBoolean) {
                ObservableField<String> SecondModel = activity.getEmployerField();
                boolean SecondModelBoolean = SecondModel != null;
                if (SecondModelBoolean) {
                    SecondModel.set(textString);
                }
            }
        }
    };
}
