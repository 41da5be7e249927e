/*
 * Binds four PasscodeSquareView digits to eight observables of an SmsVerificationActivity: four
 * strings go through setActivatedText and four SquareState values through setKeypadListener. Each
 * observable owns one local slot and one dirty bit (0x1 to 0x80); setActivity sets 0x100 and
 * invalidateAll sets 0x200. When an observable reports a change, its onChange method sets its bit.
 * executeBindings then rereads only the observables whose own bit or a high bit is set,
 * re-registers each in its slot, and pushes the values to the matching digit. The toolbar, scroll
 * view, header texts and num pad are only exposed as views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.widgets.PasscodeSquareView;

public class SmsVerificationBinding2 extends SmsVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views found only by id take slots 5 to 9. Slots 1 to 4 are the tagged digit views
        // and slot 0 is the root, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.headerText, 7);
        sViewsWithIds.put(R.id.subHeaderText, 8);
        sViewsWithIds.put(R.id.num_pad, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SmsVerificationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmsVerificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives one observed slot per digit string and per square state,
        // numbered 0 to 7 as in onFieldChange.
        super(bindingComponent, root, 8
            , (com.torrevik.widgets.PasscodeSquareView) bindings[1]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[2]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[3]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.torrevik.design.qdl2.components.NumPadComponent) bindings[9]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Only the root and the four digit views carry binding tags, so only their tags are
        // cleared.
        this.digit1.setTag(null);
        this.digit2.setTag(null);
        this.digit3.setTag(null);
        this.digit4.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside every mask tested in executeBindings (each of 0x301 to 0x380
                // includes 0x300), so a full invalidate rereads all eight observables.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((com.torrevik.smsverification.views.SmsVerificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.smsverification.views.SmsVerificationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x100 is the other high bit in every mask, so a new activity also forces all eight
            // observables to be read and registered again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to sources as follows: 0 getDigit4, 1 getDigit1, 2 getDigit2, 3 getDigit3, 4
        // getSquare2, 5 getSquare3, 6 getSquare1, 7 getSquare4, matching the updateRegistration
        // calls in executeBindings. The handler names follow slot numbers, not digits.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableString) object, fieldId);
            case 1 :
                return onChangeField1((ObservableString) object, fieldId);
            case 2 :
                return onChangeField2((ObservableString) object, fieldId);
            case 3 :
                return onChangeField3((ObservableString) object, fieldId);
            case 4 :
                return onChangeSquare4((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 5 :
                return onChangeSquare5((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 6 :
                return onChangeSquare6((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 7 :
                return onChangeSquare7((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(ObservableString Field, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, so a plain set of
        // the slot-0 string marks bit 0x1. A change under any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(ObservableString Field, int fieldId) {
        // Slot 1 holds getDigit1, so bit 0x2 leads to digit1's text being reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(ObservableString Field, int fieldId) {
        // Slot 2 holds getDigit2; bit 0x4 reaches digit2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(ObservableString Field, int fieldId) {
        // Slot 3 holds getDigit3; bit 0x8 reaches digit3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSquare4(ObservableField<PasscodeSquareView.SquareState> Square, int fieldId) {
        // Slot 4 holds getSquare2, so bit 0x10 reaches setKeypadListener on digit2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSquare5(ObservableField<PasscodeSquareView.SquareState> Square, int fieldId) {
        // Slot 5 holds getSquare3; bit 0x20 reaches digit3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSquare6(ObservableField<PasscodeSquareView.SquareState> Square, int fieldId) {
        // Slot 6 holds getSquare1; bit 0x40 reaches digit1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSquare7(ObservableField<PasscodeSquareView.SquareState> Square, int fieldId) {
        // Slot 7 holds getSquare4; bit 0x80 reaches digit4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock lets a change that arrives mid-pass set its bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.torrevik.smsverification.views.SmsVerificationActivity activity = this.activity;
        // The digit fields are raw ObservableField values, so each value is cast to String when it
        // is read below.
        ObservableField activityFirstDigit = null;
        java.lang.String activityFirstDigitGet = null;
        ObservableField activitySecondDigit = null;
        java.lang.String activitySecondDigitGet = null;
        ObservableField activityThirdDigit = null;
        java.lang.String activityThirdDigitGet = null;
        ObservableField activityFourthDigit = null;
        java.lang.String activityFourthDigitGet = null;
        ObservableField<PasscodeSquareView.SquareState> activityFirstSquareState = null;
        PasscodeSquareView.SquareState activityFirstSquareStateGet = null;
        ObservableField<PasscodeSquareView.SquareState> activitySecondSquareState = null;
        PasscodeSquareView.SquareState activitySecondSquareStateGet = null;
        ObservableField<PasscodeSquareView.SquareState> activityThirdSquareState = null;
        PasscodeSquareView.SquareState activityThirdSquareStateGet = null;
        ObservableField<PasscodeSquareView.SquareState> activityFourthSquareState = null;
        PasscodeSquareView.SquareState activityFourthSquareStateGet = null;

        // 0x3ff covers all ten bits, so this outer test passes whenever any flag is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: digit4's string changes and the flags become 0x1. 0x1 & 0x301 is nonzero,
            // but 0x1 misses the other seven masks, so only this block runs and only digit4's text
            // is reapplied below.
            if (((dirtyFlags & 0x301L) != 0)) {
                    if (activity != null) {
                        // read activity.getDigit4()
                        activityFourthDigit = activity.getDigit4();
                    }
                // Registering on every read keeps slot 0 pointed at whatever observable the
                // current activity returns; with a null activity the slot is given null and the
                // value read stays null.
                updateRegistration(0, activityFourthDigit);


                    // read activity.getDigit4().get()
                    activityFourthDigitGet = (activityFourthDigit != null) ? (java.lang.String) activityFourthDigit.get() : null;
            }
            if (((dirtyFlags & 0x302L) != 0)) {
                    if (activity != null) {
                        // read activity.getDigit1()
                        activityFirstDigit = activity.getDigit1();
                    }
                // The same read-register-get pattern applies; slot 1 follows getDigit1.
                updateRegistration(1, activityFirstDigit);


                    // read activity.getDigit1().get()
                    activityFirstDigitGet = (activityFirstDigit != null) ? (java.lang.String) activityFirstDigit.get() : null;
            }
            if (((dirtyFlags & 0x304L) != 0)) {
                    if (activity != null) {
                        // read activity.getDigit2()
                        activitySecondDigit = activity.getDigit2();
                    }
                updateRegistration(2, activitySecondDigit);


                    // read activity.getDigit2().get()
                    activitySecondDigitGet = (activitySecondDigit != null) ? (java.lang.String) activitySecondDigit.get() : null;
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                    if (activity != null) {
                        // read activity.getDigit3()
                        activityThirdDigit = activity.getDigit3();
                    }
                updateRegistration(3, activityThirdDigit);


                    // read activity.getDigit3().get()
                    activityThirdDigitGet = (activityThirdDigit != null) ? (java.lang.String) activityThirdDigit.get() : null;
            }
            // Slot 4 receives getSquare2, not getSquare4; the value read here is applied to digit2
            // below.
            if (((dirtyFlags & 0x310L) != 0)) {
                    if (activity != null) {
                        // read activity.getSquare2()
                        activitySecondSquareState = activity.getSquare2();
                    }
                updateRegistration(4, activitySecondSquareState);


                    // read activity.getSquare2().get()
                    activitySecondSquareStateGet = (activitySecondSquareState != null) ? activitySecondSquareState.get() : null;
            }
            if (((dirtyFlags & 0x320L) != 0)) {
                    if (activity != null) {
                        // read activity.getSquare3()
                        activityThirdSquareState = activity.getSquare3();
                    }
                updateRegistration(5, activityThirdSquareState);


                    // read activity.getSquare3().get()
                    activityThirdSquareStateGet = (activityThirdSquareState != null) ? activityThirdSquareState.get() : null;
            }
            // getSquare1 goes to slot 6 and bit 0x40, which the 0x340 test below applies to
            // digit1.
            if (((dirtyFlags & 0x340L) != 0)) {
                    if (activity != null) {
                        // read activity.getSquare1()
                        activityFirstSquareState = activity.getSquare1();
                    }
                updateRegistration(6, activityFirstSquareState);


                    // read activity.getSquare1().get()
                    activityFirstSquareStateGet = (activityFirstSquareState != null) ? activityFirstSquareState.get() : null;
            }
            if (((dirtyFlags & 0x380L) != 0)) {
                    if (activity != null) {
                        // read activity.getSquare4()
                        activityFourthSquareState = activity.getSquare4();
                    }
                // getSquare4 takes the last slot, 7, and bit 0x80.
                updateRegistration(7, activityFourthSquareState);


                    // read activity.getSquare4().get()
                    activityFourthSquareStateGet = (activityFourthSquareState != null) ? activityFourthSquareState.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // Each digit's text is applied only when its own bit or a high bit is set. A null
            // activity or null observable passes null.
            BindingAdapters.setActivatedText(this.digit1, activityFirstDigitGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // digit1's square state is tied to bit 0x40, so a change in getSquare1 touches digit1
            // only.
            BindingAdapters.setKeypadListener(this.digit1, activityFirstSquareStateGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdapters.setActivatedText(this.digit2, activitySecondDigitGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // digit2's square state comes from slot 4 (getSquare2), gated by 0x310.
            BindingAdapters.setKeypadListener(this.digit2, activitySecondSquareStateGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            BindingAdapters.setActivatedText(this.digit3, activityThirdDigitGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.setKeypadListener(this.digit3, activityThirdSquareStateGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // digit4's text uses the 0x301 mask, tied to slot 0.
            BindingAdapters.setActivatedText(this.digit4, activityFourthDigitGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // digit4's square state uses bit 0x80 from slot 7.
            BindingAdapters.setKeypadListener(this.digit4, activityFourthSquareStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
