/*
 * Binds a ConfirmationCodeActivity to a four-square passcode screen made of four
 * PasscodeSquareView views and a subtitle text. The toolbar, scroll view, header text and num pad
 * are only handed to the superclass and get no bindings. setActivity marks bit 0x100, and each of
 * the eight observables the activity exposes is registered under local field id 0 to 7, which
 * onFieldChange turns into dirty bit 1 shifted left by that id. executeBindings snapshots the
 * flags, re-reads only the observables whose own bit or the activity or full-rebind bit is set,
 * re-registers them, and pushes text and square state to the matching square.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.signup.views.ConfirmationCodeActivity;
import com.torrevik.widgets.PasscodeSquareView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmationCodeBinding extends PasscodeConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 6 to 9 of the bindings array,
     * after the root at 0 and the bound views at 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.torrevik.R.id.toolbar, 6);
        viewsWithIds.put(com.torrevik.R.id.scrollView, 7);
        viewsWithIds.put(com.torrevik.R.id.headerText, 8);
        viewsWithIds.put(com.torrevik.R.id.num_pad, 9);
    }

    private final ConstraintLayout rootLayout;
    // One bit per observable and variable; 0x200 requests a full rebind
    private long dirtyFlags = -1;

    public ConfirmationCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the total number of mapped views, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ConfirmationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (PasscodeSquareView) bindings[2]
                , (PasscodeSquareView) bindings[3]
                , (PasscodeSquareView) bindings[4]
                , (PasscodeSquareView) bindings[5]
                , (TextView) bindings[8]
                , (NumPadComponent) bindings[9]
                , (ScrollView) bindings[7]
                , (TextView) bindings[1]
                , (Toolbar) bindings[6]
        );
        this.passcodeOne.setTag(null);
        this.passcodeTwo.setTag(null);
        this.passcodeThree.setTag(null);
        this.passcodeFour.setTag(null);
        // The root ConstraintLayout is kept only here because the superclass takes no root
        // parameter; its tag is cleared like those of the other bound views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot given to updateRegistration in executeBindings, so these
        // cases must stay in step with those calls; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelState((ObservableString) object, fieldId);
            case 1:
                return onChangeModelError((ObservableString) object, fieldId);
            case 2:
                return onChangeModelMessage((ObservableString) object, fieldId);
            case 3:
                return onChangeModelTitle((ObservableString) object, fieldId);
            case 4:
                return onChangeSquare1((ObservableField) object, fieldId);
            case 5:
                return onChangeSquare2((ObservableField) object, fieldId);
            case 6:
                return onChangeSquare4((ObservableField) object, fieldId);
            case 7:
                return onChangeSquare3((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelState(ObservableString Model, int fieldId) {
        // Field id 0 means the observable itself changed; any other property id is ignored and
        // false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelError(ObservableString Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMessage(ObservableString Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableString Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSquare1(ObservableField<PasscodeSquareView.SquareState> Square1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSquare2(ObservableField<PasscodeSquareView.SquareState> Square2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSquare4(ObservableField<PasscodeSquareView.SquareState> Square4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSquare3(ObservableField<PasscodeSquareView.SquareState> Square3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 belongs to this layout; anything else returns false without touching
        // the flags.
        if (10 == variableId) {
            setActivity((ConfirmationCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(ConfirmationCodeActivity Activity) {
        // mActivity is inherited; executeBindings reads it into a local so one pass works on a
        // single activity instance.
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ActivityGetModel = null;
        String ActivityGetModelTitle = null;
        String ActivityGetModelMessage = null;
        String ActivityGetModelError = null;
        String ActivityGetModelState = null;
        PasscodeSquareView.SquareState ActivityGetSquare4 = null;
        PasscodeSquareView.SquareState ActivityGetSquare1 = null;
        PasscodeSquareView.SquareState ActivityGetSquare2 = null;
        PasscodeSquareView.SquareState ActivityGetSquare3 = null;
        ConfirmationCodeActivity activity = this.mActivity;

        // 0x3ff covers all ten bits: the eight observables (0x1 to 0x80), the activity (0x100) and
        // full rebind (0x200).
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The subtitle depends only on the activity, so it is fetched only when the activity
            // or a full rebind is flagged.
            if ((dirtyFlags & 0x300L) != 0) {
                if (activity != null) {
                    ActivityGetModel = activity.getConfirmationText();
                }
            }
            // Each mask ORs one observable's bit with 0x300, so a new activity or full rebind
            // refreshes every observable; for example, when only onChangeModelState has fired the
            // flags are 0x1, and among the observable blocks only this one runs.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField ModelState = activity != null ? activity.getFourthDigit() : null;
                // Registration runs even when the observable is null, so slot 0 follows whatever
                // the current activity returns, including nothing.
                updateRegistration(0, ModelState);

                if (ModelState != null) {
                    // The cast expects the observable to hold a String; a null observable leaves
                    // the text null.
                    ActivityGetModelState = (String) ModelState.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField ModelError = activity != null ? activity.getFirstDigit() : null;
                updateRegistration(1, ModelError);

                if (ModelError != null) {
                    ActivityGetModelError = (String) ModelError.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField ModelMessage = activity != null ? activity.getSecondDigit() : null;
                updateRegistration(2, ModelMessage);

                if (ModelMessage != null) {
                    ActivityGetModelMessage = (String) ModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                ObservableField ModelTitle = activity != null ? activity.getThirdDigit() : null;
                updateRegistration(3, ModelTitle);

                if (ModelTitle != null) {
                    ActivityGetModelTitle = (String) ModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                ObservableField<PasscodeSquareView.SquareState> Square1 = activity != null ? activity.getSecondSquares() : null;
                updateRegistration(4, Square1);

                if (Square1 != null) {
                    ActivityGetSquare1 = Square1.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                ObservableField<PasscodeSquareView.SquareState> Square2 = activity != null ? activity.getThirdSquares() : null;
                updateRegistration(5, Square2);

                if (Square2 != null) {
                    ActivityGetSquare2 = Square2.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                ObservableField<PasscodeSquareView.SquareState> Square4 = activity != null ? activity.getFirstSquares() : null;
                updateRegistration(6, Square4);

                if (Square4 != null) {
                    ActivityGetSquare4 = Square4.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                ObservableField<PasscodeSquareView.SquareState> Square3 = activity != null ? activity.getFourthSquares() : null;
                updateRegistration(7, Square3);

                if (Square3 != null) {
                    ActivityGetSquare3 = Square3.get();
                }
            }
        }

        // The apply steps reuse the fetch masks, so a value is pushed only in the pass that read
        // it. passcodeOne takes its text from slot 1 and its square state from slot 6, passcodeTwo
        // from slots 2 and 4, passcodeThree from slots 3 and 5, and passcodeFour from slots 0 and
        // 7.
        if ((dirtyFlags & 0x302L) != 0) {

            BindingAdapters.setActivatedText(this.passcodeOne, ActivityGetModelError);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdapters.setKeypadListener(this.passcodeOne, ActivityGetSquare4);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            BindingAdapters.setActivatedText(this.passcodeTwo, ActivityGetModelMessage);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            BindingAdapters.setKeypadListener(this.passcodeTwo, ActivityGetSquare1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            BindingAdapters.setActivatedText(this.passcodeThree, ActivityGetModelTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.setKeypadListener(this.passcodeThree, ActivityGetSquare2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdapters.setActivatedText(this.passcodeFour, ActivityGetModelState);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            BindingAdapters.setKeypadListener(this.passcodeFour, ActivityGetSquare3);
        }
        // A null activity sets the subtitle text to null.
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, ActivityGetModel);
        }
    }

}
