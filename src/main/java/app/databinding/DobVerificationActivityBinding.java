/*
 * Binds the date-of-birth entry screen's views to three observables exposed by the activity
 * variable: a button-enabled flag, an error message and the date input string, which is spread one
 * character per slot across eight text views. Observable changes and setActivity set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads and
 * re-registers only the affected observables, and pushes the values into the matching views. It
 * then runs the contained viewModel binding. The next button's click runnable is created once and
 * re-pointed at the current activity on each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.card.onboarding.DOBVerificationActivity;
import com.torrevik.design.qdl2.components.NumPadComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DobVerificationActivityBinding extends DobVerificationBinding  {

    /**
     * Describes a 14-slot layout in which slot 0, the root, includes the toolbar layout, whose
     * binding is placed in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views without binding tags are located by id: date_input_layout goes to slot 12 and num_pad
     * to slot 13, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{11}, new int[]{com.torrevik.R.layout.toolbar});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.torrevik.R.id.date_input_layout, 12);
        viewIdToIndex.put(com.torrevik.R.id.num_pad, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The seven digit views owned here hold characters 0, 1 and 3 to 7 of the date input;
     * character 2 goes to the superclass field subtitle, taken from objects[3] between digit1Text
     * and digit3Text.
     */
    @NonNull
    private final TextView digit0Text;
    @NonNull
    private final TextView digit1Text;
    @NonNull
    private final TextView digit3Text;
    @NonNull
    private final TextView digit4Text;
    @NonNull
    private final TextView digit5Text;
    @NonNull
    private final TextView digit6Text;
    @NonNull
    private final TextView digit7Text;
    // listeners
    private DobVerificationRunnable nextButtonRunnable;
    /**
     * Bits: 0x1 button-enabled changed, 0x2 error message changed, 0x4 date input changed, 0x8
     * toolbar changed, 0x10 activity set, 0x20 full invalidation. It starts at -1 (all bits set),
     * but the constructor's invalidateAll overwrites it with 0x20. Every read and write is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 14-element array, indexed as in the two
     * tables above; the private constructor then casts each slot to its typed field.
     */
    public DobVerificationActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, viewIdToIndex));
    }
    private DobVerificationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 4 matches ids 0 to 3 handled in onFieldChange; the casts must follow
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 4
                , (MaterialButton) objects[10]
                , (LinearLayout) objects[12]
                , (TextView) objects[9]
                , (NumPadComponent) objects[13]
                , (TextView) objects[3]
                , (app.databinding.ToolbarBinding) objects[11]
                );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.nextButton.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.digit0Text = (TextView) objects[1];
        this.digit0Text.setTag(null);
        this.digit1Text = (TextView) objects[2];
        this.digit1Text.setTag(null);
        this.digit3Text = (TextView) objects[4];
        this.digit3Text.setTag(null);
        this.digit4Text = (TextView) objects[5];
        this.digit4Text.setTag(null);
        this.digit5Text = (TextView) objects[6];
        this.digit5Text.setTag(null);
        this.digit6Text = (TextView) objects[7];
        this.digit6Text.setTag(null);
        this.digit7Text = (TextView) objects[8];
        this.digit7Text.setTag(null);
        this.subtitle.setTag(null);
        // Order matters: invalidateAll calls viewModel.invalidateAll(), so viewModel must already
        // be set by the superclass constructor, and the first full bind is requested only after
        // every field here is assigned.
        setContainedBinding(viewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings,
                // so all sections rebind and any narrower bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // Also dirties the contained binding, so a full rebind refreshes it through
        // executeBindingsOn at the end of executeBindings.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has its own dirty bits or the contained binding does; the
        // lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 10 is accepted and any other id returns false; a value of another
            // type for id 10 throws ClassCastException at the cast.
            if (10 == variableId) {
                setActivity((DOBVerificationActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable DOBVerificationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x10 is in every section mask (0x31, 0x32, 0x34 and 0x30), so a new activity
            // re-reads all three observables, re-registers them and rewires the next button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the button-enabled flag, 1
        // the error message field, 2 the date input field and 3 the toolbar. A true result tells
        // the library the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIntroText((ObservableString) object, fieldId);
            case 2 :
                return onChangeFooterText((ObservableString) object, fieldId);
            case 3 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityEnabled(androidx.databinding.ObservableBoolean ActivityEnabled, int fieldId) {
        // fieldId 0 signals that the whole observable changed; any other property id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroText(ObservableString IntroText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterText(ObservableString FooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits in mDirtyFlags and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DOBVerificationActivity activity = this.activity;
        boolean activityButtonEnabledGet = false;
        java.lang.String activityErrorMessageSubjectGet = null;
        int errorVisibility = 0;
        java.lang.String dateInput = null;
        boolean lengthAtLeast1 = false;
        boolean lengthAtLeast2 = false;
        boolean lengthAtLeast3 = false;
        boolean lengthAtLeast4 = false;
        boolean lengthAtLeast5 = false;
        boolean lengthAtLeast6 = false;
        boolean lengthAtLeast7 = false;
        boolean lengthAtLeast8 = false;
        boolean lengthEq0 = false;
        boolean lengthEq1 = false;
        boolean lengthEq2 = false;
        boolean lengthEq3 = false;
        boolean lengthEq4 = false;
        boolean lengthEq5 = false;
        boolean lengthEq6 = false;
        boolean lengthEq7 = false;
        DobVerificationRunnable nextButtonClick = null;
        // 0x37 covers the three observables plus activity and full invalidation; a toolbar-only
        // change (0x8) skips every read here and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableBoolean activityEnabled = null;
                if (activity != null) {
                    // read activity.button_enabled
                    activityEnabled = activity.getButtonEnabled();
                }
                // Registering even when activityEnabled is null drops the listener on any earlier
                // observable, so a previous activity's flag can no longer dirty this binding.
                updateRegistration(0, activityEnabled);

                if (activityEnabled != null) {
                    // read activity.button_enabled.get()
                    activityButtonEnabledGet = activityEnabled.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField activityErrorMessageSubject = null;
                if (activity != null) {
                    // read activity.error_message_subject
                    activityErrorMessageSubject = activity.getErrorMessageSubject();
                }
                updateRegistration(1, activityErrorMessageSubject);

                if (activityErrorMessageSubject != null) {
                    // read activity.error_message_subject.get()
                    activityErrorMessageSubjectGet = ((java.lang.String) activityErrorMessageSubject.get());
                }

                // the error label is only visible when there is a non-empty message
                boolean hasErrorMessage = (activityErrorMessageSubjectGet != null ? activityErrorMessageSubjectGet.length() : 0) > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(hasErrorMessage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE keeps the label's space, so the layout does not shift when an error
                // appears; a null message counts as empty.
                errorVisibility = hasErrorMessage ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField activityDateInputSubject = null;
                if (activity != null) {
                    // read activity.date_input_subject
                    activityDateInputSubject = activity.getDateInputSubject();
                }
                updateRegistration(2, activityDateInputSubject);

                if (activityDateInputSubject != null) {
                    // read activity.date_input_subject.get()
                    dateInput = ((java.lang.String) activityDateInputSubject.get());
                }

                // A null date input is treated as length 0, so every slot is blank and only slot 0
                // is enabled.
                int length = dateInput != null ? dateInput.length() : 0;
                // lengthAtLeastN decides whether slot N-1 shows a character, and lengthEqN enables
                // slot N, the next one to fill. For "0312" (length 4), slots 0 to 3 show 0, 3, 1
                // and 2, only slot 4 is enabled, and slots 4 to 7 are blank; at length 8 or more
                // no slot is enabled.
                lengthAtLeast1 = length >= 1;
                lengthEq0 = length == 0;
                lengthEq7 = length == 7;
                lengthEq4 = length == 4;
                lengthAtLeast8 = length >= 8;
                lengthAtLeast4 = length >= 4;
                lengthAtLeast2 = length >= 2;
                lengthEq1 = length == 1;
                lengthAtLeast5 = length >= 5;
                lengthAtLeast3 = length >= 3;
                lengthEq2 = length == 2;
                lengthEq5 = length == 5;
                lengthAtLeast6 = length >= 6;
                lengthEq3 = length == 3;
                lengthEq6 = length == 6;
                lengthAtLeast7 = length >= 7;
                // These bits exist only in the local dirtyFlags. They tell the substring step
                // below which slots are long enough to read, so substring never indexes past the
                // end of the input.
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast8) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast5) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast3) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast6) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(lengthAtLeast7) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // The runnable is built once and reused, and setActivity re-points it at the current
            // activity. With a null activity, nextButtonClick stays null and null is passed to the
            // button.
            if ((dirtyFlags & 0x30L) != 0 && activity != null) {
                DobVerificationRunnable runnable = this.nextButtonRunnable;
                if (runnable == null) {
                    runnable = new DobVerificationRunnable();
                    this.nextButtonRunnable = runnable;
                }
                nextButtonClick = runnable.setActivity(activity);
            }
        }

        // one character of the date input per digit view
        java.lang.String digit3 = (dirtyFlags & 0x20000L) != 0 && dateInput != null ? dateInput.substring(3, 4) : null;
        // substring(k, k+1) picks the single character for slot k. Each is read only when its
        // at-least bit was set above, so the index is always in range; characters past index 7 are
        // never shown.
        java.lang.String digit4;
        if ((dirtyFlags & 0x8000L) != 0 && dateInput != null) {
            digit4 = dateInput.substring(4, 5);
        } else {
            digit4 = null;
        }
        java.lang.String digit5 = (dirtyFlags & 0x2000L) != 0 && dateInput != null ? dateInput.substring(5, 6) : null;
        java.lang.String digit2;
        if ((dirtyFlags & 0x80000L) != 0 && dateInput != null) {
            digit2 = dateInput.substring(2, 3);
        } else {
            digit2 = null;
        }
        java.lang.String digit6 = (dirtyFlags & 0x800L) != 0 && dateInput != null ? dateInput.substring(6, 7) : null;
        java.lang.String digit1;
        if ((dirtyFlags & 0x200L) != 0 && dateInput != null) {
            digit1 = dateInput.substring(1, 2);
        } else {
            digit1 = null;
        }
        java.lang.String digit7;
        if ((dirtyFlags & 0x200000L) != 0 && dateInput != null) {
            digit7 = dateInput.substring(7, 8);
        } else {
            digit7 = null;
        }
        java.lang.String digit0;
        if ((dirtyFlags & 0x800000L) != 0 && dateInput != null) {
            digit0 = dateInput.substring(0, 1);
        } else {
            digit0 = null;
        }
        // Slots beyond the input length are blanked, so deleting a character also clears its view;
        // for "031", slots 3 to 7 become empty strings.
        if ((dirtyFlags & 0x34L) != 0) {
            if (!lengthAtLeast2) {
                digit1 = "";
            }
            if (!lengthAtLeast7) {
                digit6 = "";
            }
            if (!lengthAtLeast6) {
                digit5 = "";
            }
            if (!lengthAtLeast5) {
                digit4 = "";
            }
            if (!lengthAtLeast4) {
                digit3 = "";
            }
            if (!lengthAtLeast3) {
                digit2 = "";
            }
            if (!lengthAtLeast8) {
                digit7 = "";
            }
            if (!lengthAtLeast1) {
                digit0 = "";
            }
        } else {
            digit0 = null;
            digit1 = null;
            digit3 = null;
            digit4 = null;
            digit5 = null;
            digit6 = null;
            digit7 = null;
            digit2 = null;
        }

        // Each view update is guarded by the same mask used to compute its value, so views
        // unaffected by a change keep their current state.
        if ((dirtyFlags & 0x31L) != 0) {
            this.nextButton.setEnabled(activityButtonEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            app.databinding.BindingAdapters.setOnClickRunnable(this.nextButton, nextButtonClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.label, activityErrorMessageSubjectGet);
            this.label.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Only the slot whose index equals the input length is enabled; every other slot is
            // disabled.
            this.digit0Text.setEnabled(lengthEq0);
            TextViewBindingAdapter.setText(this.digit0Text, digit0);
            this.digit1Text.setEnabled(lengthEq1);
            TextViewBindingAdapter.setText(this.digit1Text, digit1);
            this.digit3Text.setEnabled(lengthEq3);
            TextViewBindingAdapter.setText(this.digit3Text, digit3);
            this.digit4Text.setEnabled(lengthEq4);
            TextViewBindingAdapter.setText(this.digit4Text, digit4);
            this.digit5Text.setEnabled(lengthEq5);
            TextViewBindingAdapter.setText(this.digit5Text, digit5);
            this.digit6Text.setEnabled(lengthEq6);
            TextViewBindingAdapter.setText(this.digit6Text, digit6);
            this.digit7Text.setEnabled(lengthEq7);
            TextViewBindingAdapter.setText(this.digit7Text, digit7);
            // The subtitle view acts as slot 2, showing the third character of the date input.
            this.subtitle.setEnabled(lengthEq2);
            TextViewBindingAdapter.setText(this.subtitle, digit2);
        }
        // Runs pending bindings of the contained viewModel after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(viewModel);
    }
    // Listener Stub Implementations
    public static class DobVerificationRunnable implements Runnable {

        private DOBVerificationActivity activity;

        /**
         * Returns null for a null activity, so the caller receives no runnable rather than one
         * with no target.
         */
        public DobVerificationRunnable setActivity(DOBVerificationActivity Activity) {
            this.activity = Activity;
            if (Activity == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
        // Dereferences the stored activity without a null check; executeBindings hands this
        // runnable out only after setActivity with a non-null activity.
        activity.openVerifyCardNumber();
              }
    }
}
