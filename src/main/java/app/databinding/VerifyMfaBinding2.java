/*
 * Binds the MFA verification screen to a VerifyMfaActivity. Each of four passcode squares gets a
 * text value and a square state, read from eight observable fields the activity exposes. The eight
 * observables are registered as local fields 0 to 7, and each owns one bit in mDirtyFlags; 0x100
 * marks a new activity and 0x200 marks invalidate-all. A change to one observable sets its bit and
 * requests a rebind. executeBindings then takes and clears the bits, re-reads only the observables
 * whose masks match and passes their values to BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.activities.auth.views.VerifyMfaActivity;
import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.widgets.PasscodeSquareView;

public class VerifyMfaBinding2 extends VerifyMfaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places these id-matched views in slots 5 to 9 of the 10-slot array. Slots 0
        // to 4 hold the root and the four squares, found through the layout's binding tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.headerText, 7);
        sViewsWithIds.put(R.id.subtext, 8);
        sViewsWithIds.put(R.id.num_pad, 9);
    }

// views
    @NonNull
    private final ConstraintLayout ror;

// dirty bits:
// 0x1 passcode 4 text, 0x2 passcode 1 text, 0x4 passcode 2 text, 0x8 passcode 3 text,
// 0x10 passcode 2 state, 0x20 passcode 3 state, 0x40 passcode 1 state, 0x80 passcode 4 state,
// 0x100 activity, 0x200 invalidate all
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public VerifyMfaBinding2(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }

    private VerifyMfaBinding2(DataBindingComponent bindings, View root , Object[] bindingViews) {
        // 8 is the number of observable local fields, matching registration ids 0 to 7 in
        // executeBindings and the cases in onFieldChange.
        super(bindings, root, 8
                , (PasscodeSquareView) bindingViews[1]
                , (PasscodeSquareView) bindingViews[2]
                , (PasscodeSquareView) bindingViews[3]
                , (PasscodeSquareView) bindingViews[4]
                , (TextView) bindingViews[7]
                , (NumPadComponent) bindingViews[9]
                , (ScrollView) bindingViews[6]
                , (TextView) bindingViews[8]
                , (Toolbar) bindingViews[5]
        );
        this.mPasscode1.setTag(null);
        this.mPasscode2.setTag(null);
        this.mPasscode3.setTag(null);
        this.mPasscode4.setTag(null);
        // Slot 0 is the ConstraintLayout root, whose tag is cleared like the squares' tags before
        // setRootTag runs.
        this.ror = (ConstraintLayout) bindingViews[0];
        this.ror.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x200L; }
        requestRebind(); }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0L; } }

    // 10 is the binding id of the activity variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { boolean variableSet = true;
        // Other variable ids are left untouched and reported with false.
        if (10 == variableId) { setActivity((VerifyMfaActivity) variable); }
        else { variableSet = false; }
        return variableSet; }

    @Override
    public void setActivity(@Nullable VerifyMfaActivity activity) {
        this.mActivity = activity;
        // 0x100 also lies in each 0x300-based mask, so a new activity re-reads and re-registers
        // all eight observables.
        synchronized (this) { mDirtyFlags |= 0x100L; }
        notifyPropertyChanged(10); super.requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the id passed to updateRegistration. Each case must stay in step with
        // that registration index and with the bit its handler sets, or a change reaches the wrong
        // square. The numbering does not follow square order: for text, 0 is square 4 and 1 to 3
        // are squares 1 to 3.
        switch (localFieldId) { case 0 : { return onChangePasscode4((ObservableString) object, fieldId); }
            case 1 : { return onChangePasscode1((ObservableString) object, fieldId); }
            case 2 : { return onChangePasscode2((ObservableString) object, fieldId); }
            case 3 : { return onChangePasscode3((ObservableString) object, fieldId); }
            case 4 : { return onChangePasscode2State((ObservableField) object, fieldId); }
            case 5 : { return onChangePasscode3State((ObservableField) object, fieldId); }
            case 6 : { return onChangePasscode1State((ObservableField) object, fieldId); }
            case 7 : { return onChangePasscode4State((ObservableField) object, fieldId); }
            default : { return false; }
        }
    }

    private boolean onChangePasscode1State(ObservableField<PasscodeSquareView.SquareState> state, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set. Any other property id
        // is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x40L; return true; } } return false; }
    private boolean onChangePasscode2State(ObservableField<PasscodeSquareView.SquareState> state, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x10L; return true; } } return false; }
    private boolean onChangePasscode3State(ObservableField<PasscodeSquareView.SquareState> state, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x20L; return true; } } return false; }
    private boolean onChangePasscode4State(ObservableField<PasscodeSquareView.SquareState> state, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x80L; return true; } } return false; }
    private boolean onChangePasscode1(ObservableString field, int fieldId) {
        // The text handlers map square 1 to 0x2, square 2 to 0x4, square 3 to 0x8 and square 4 to
        // 0x1.
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x2L; return true; } } return false; }
    private boolean onChangePasscode2(ObservableString field, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x4L; return true; } } return false; }
    private boolean onChangePasscode3(ObservableString field, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x8L; return true; } } return false; }
    private boolean onChangePasscode4(ObservableString field, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x1L; return true; } } return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // set adds new bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The activity is read once into a local, so every block in this pass uses the same
        // instance even if setActivity runs meanwhile.
        VerifyMfaActivity activity = this.mActivity;
        String activityPasscode1 = null;
        String activityPasscode2 = null;
        String activityPasscode3 = null;
        String activityPasscode4 = null;
        PasscodeSquareView.SquareState activityPasscode1State = null;
        PasscodeSquareView.SquareState activityPasscode2State = null;
        PasscodeSquareView.SquareState activityPasscode3State = null;
        PasscodeSquareView.SquareState activityPasscode4State = null;

        // Each block below tests 0x300 plus its own bit. An activity change or invalidate-all
        // refreshes everything, while a single field change refreshes only its square. Example: a
        // passcode 2 text change sets 0x4; 0x4 & 0x304 is nonzero and every other mask gives zero,
        // so only mPasscode2's text is set again.
        if ((dirtyFlags & 0x3ffL) != 0L) {

            if ((dirtyFlags & 0x301L) != 0L) {
                    ObservableField passcode4Field = null;
                    if (activity != null) {
                        passcode4Field = activity.getDigitValue4();
                    }
                    // Registers the field as local field 0, matching case 0 in onFieldChange. With
                    // no activity, null is registered, which removes any earlier listener for that
                    // slot.
                    updateRegistration(0, passcode4Field);

                    if (passcode4Field != null) {
                        // The field is used as a raw ObservableField, so its value is cast to
                        // String. With no activity or no field, the text stays null.
                        activityPasscode4 = (String) passcode4Field.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                    ObservableField passcode1Field = null;
                    if (activity != null) {
                        passcode1Field = activity.getDigitValue1();
                    }
                    updateRegistration(1, passcode1Field);

                    if (passcode1Field != null) {
                        activityPasscode1 = (String) passcode1Field.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                    ObservableField passcode2Field = null;
                    if (activity != null) {
                        passcode2Field = activity.getDigitValue2();
                    }
                    updateRegistration(2, passcode2Field);

                    if (passcode2Field != null) {
                        activityPasscode2 = (String) passcode2Field.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                    ObservableField passcode3Field = null;
                    if (activity != null) {
                        passcode3Field = activity.getDigitValue3();
                    }
                    updateRegistration(3, passcode3Field);

                    if (passcode3Field != null) {
                        activityPasscode3 = (String) passcode3Field.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                    ObservableField<PasscodeSquareView.SquareState> passcode2StateField = null;
                    if (activity != null) {
                        // Worked example: a state change on square 2 fires local field 4 and
                        // onChangePasscode2State sets 0x10. Only this block and the
                        // setKeypadListener call for mPasscode2 match 0x10.
                        passcode2StateField = activity.getSquareState2();
                    }
                    updateRegistration(4, passcode2StateField);

                    if (passcode2StateField != null) {
                        activityPasscode2State = passcode2StateField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                    ObservableField<PasscodeSquareView.SquareState> passcode3StateField = null;
                    if (activity != null) {
                        passcode3StateField = activity.getSquareState3();
                    }
                    updateRegistration(5, passcode3StateField);

                    if (passcode3StateField != null) {
                        activityPasscode3State = passcode3StateField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                    ObservableField<PasscodeSquareView.SquareState> passcode1StateField = null;
                    if (activity != null) {
                        passcode1StateField = activity.getSquareState1();
                    }
                    updateRegistration(6, passcode1StateField);

                    if (passcode1StateField != null) {
                        activityPasscode1State = passcode1StateField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                    ObservableField<PasscodeSquareView.SquareState> passcode4StateField = null;
                    if (activity != null) {
                        passcode4StateField = activity.getSquareState4();
                    }
                    updateRegistration(7, passcode4StateField);

                    if (passcode4StateField != null) {
                        activityPasscode4State = passcode4StateField.get();
                    }
            }
        }
        // Views are updated square by square, text then state, each behind the same mask that
        // fetched its value. A value is therefore written only if it was read in this pass.
        if ((dirtyFlags & 0x302L) != 0L) {
            BindingAdapters.setActivatedText(this.mPasscode1, activityPasscode1);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // A null state, from a missing activity or field, is still passed to the adapter.
            BindingAdapters.setKeypadListener(this.mPasscode1, activityPasscode1State);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            BindingAdapters.setActivatedText(this.mPasscode2, activityPasscode2);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            BindingAdapters.setKeypadListener(this.mPasscode2, activityPasscode2State);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            BindingAdapters.setActivatedText(this.mPasscode3, activityPasscode3);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            BindingAdapters.setKeypadListener(this.mPasscode3, activityPasscode3State);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            BindingAdapters.setActivatedText(this.mPasscode4, activityPasscode4);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            BindingAdapters.setKeypadListener(this.mPasscode4, activityPasscode4State);
        }
    }
}
