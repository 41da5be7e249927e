/*
 * Binds the passcode screen to a PasscodeActivity and keeps the screen updated as the activity's
 * observable fields change. Each of seven observable fields owns a listener slot and a dirty bit
 * (0x1 to 0x40), setActivity owns 0x80 and invalidateAll owns 0x100. onFieldChange and setActivity
 * only set bits. executeBindings then re-reads just the fields whose masks are hit, moves each
 * listener onto the current field object, and writes only the views that depend on those bits. The
 * views are four passcode squares, a header showing the error text, whose visibility follows
 * inputLocked, and a subtitle showing the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.signup.views.PasscodeActivity;
import com.torrevik.widgets.PasscodeSquareView;

public class PasscodeBinding2 extends PasscodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource ID rather than by binding tag, with their slots in the bindings
     * array: the toolbar at 7 and the num pad at 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 7);
        sViewsWithIds.put(com.torrevik.R.id.num_pad, 8);
    }
    /**
     * The root ConstraintLayout at index 0; it is held only so that its tag can be cleared in the
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public PasscodeBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the six bound views at 1 to 6, and the two ID-located views at 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasscodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 reserves one listener slot per observed field, numbered 0 to 6 as in onFieldChange.
        // The view arguments follow the superclass parameter order rather than array order, which
        // is why headerText is bindings[6] and subtitleText is bindings[1].
        super(bindingComponent, root, 7
            , (com.torrevik.widgets.PasscodeSquareView) bindings[2]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[3]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[4]
            , (com.torrevik.widgets.PasscodeSquareView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.torrevik.design.qdl2.components.NumPadComponent) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Only the tagged views are cleared; the toolbar and num pad were found by ID and keep
        // their tags.
        this.square1.setTag(null);
        this.square2.setTag(null);
        this.square3.setTag(null);
        this.square4.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation re-reads
                // every field and rewrites every view.
                mDirtyFlags = 0x100L;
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
        // Only variable id 10 is applied; any other id returns false.
        if (10 == variableId) {
            setActivity((PasscodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable PasscodeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x80 is also in every apply mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0),
            // so a new activity causes every field to be re-read and its listener re-registered
            // against the new activity's objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
        // maps to one dirty bit; for example slot 3, the fourth square, sets 0x8, and slot 6, the
        // first square, sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorText((ObservableString) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableString) object, fieldId);
            case 2 :
                return onChangeInputLocked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFourthPasscodeSquare((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 4 :
                return onChangeThirdPasscodeSquare((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 5 :
                return onChangeSecondPasscodeSquare((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
            case 6 :
                return onChangeFirstPasscodeSquare((ObservableField<PasscodeSquareView.SquareState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableString ErrorText, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true tells the base class the binding is dirty
        // so it schedules a rebind; false leaves the notification ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableString TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputLocked(ObservableBoolean InputLocked, int fieldId) {
        // The same bit 0x4 drives both the header's visibility and nothing else, so a lock change
        // does not rewrite the header text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthPasscodeSquare(ObservableField<PasscodeSquareView.SquareState> FourthPasscodeSquare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPasscodeSquare(ObservableField<PasscodeSquareView.SquareState> ThirdPasscodeSquare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPasscodeSquare(ObservableField<PasscodeSquareView.SquareState> SecondPasscodeSquare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstPasscodeSquare(ObservableField<PasscodeSquareView.SquareState> FirstPasscodeSquare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means that changes arriving during
        // this pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once, so every field below comes from the same instance even if
        // setActivity runs concurrently.
        PasscodeActivity passcodeSquareActivity = this.activity;
        // Only this state starts as null, because its branch below can leave it unassigned; the
        // other locals are assigned on every path.
        PasscodeSquareView.SquareState firstSquareState = null;
        String errorText;
        String titleText;
        PasscodeSquareView.SquareState fourthSquareState;
        PasscodeSquareView.SquareState thirdSquareState;
        PasscodeSquareView.SquareState secondSquareState;
        int headerVisibility;

        // 0x1ff is the union of all nine bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: an error text change sets only 0x1, so of the field blocks only this one
            // runs (0x1 & 0x181 is non-zero), and of the view updates only the header text write
            // runs.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField errorTextField;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.errorText
                    errorTextField = passcodeSquareActivity.getErrorText();
                } else {
                    errorTextField = null;
                }
                // updateRegistration moves slot 0's listener onto the current field, or drops it
                // when the field is null, so later changes to that object reach onChangeErrorText.
                updateRegistration(0, errorTextField);
                if (errorTextField != null) {
                    errorText = (String) errorTextField.get();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField titleTextField;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.titleText
                    titleTextField = passcodeSquareActivity.getTitleText();
                } else {
                    titleTextField = null;
                }
                updateRegistration(1, titleTextField);
                if (titleTextField != null) {
                    titleText = (String) titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // The masked value is kept because the same test is needed again when choosing the
            // extra state bit below.
            long inputLockedFlags = dirtyFlags & 0x184L;
            if (inputLockedFlags != 0) {
                ObservableBoolean passcodeSquareActivityInputLocked;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.inputLocked
                    passcodeSquareActivityInputLocked = passcodeSquareActivity.getInputLocked();
                } else {
                    passcodeSquareActivityInputLocked = null;
                }
                updateRegistration(2, passcodeSquareActivityInputLocked);
                boolean inputLocked;
                if (passcodeSquareActivityInputLocked != null) {
                    inputLocked = passcodeSquareActivityInputLocked.get();
                } else {
                    inputLocked = false;
                }
                if (inputLockedFlags != 0) {
                    dirtyFlags |= inputLocked ? 0x400L : 0x200L;
                }
                // The header is visible only while input is locked; a null activity or null field
                // counts as unlocked and gives INVISIBLE, which keeps the header's space in the
                // layout.
                if (!inputLocked) {
                    headerVisibility = View.INVISIBLE;
                } else {
                    headerVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only: headerVisibility is applied under the same 0x184 mask, which
                // is zero here.
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<PasscodeSquareView.SquareState> passcodeSquareActivityFourthPasscodeSquare;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.fourthPasscodeSquare
                    passcodeSquareActivityFourthPasscodeSquare = passcodeSquareActivity.getFourthSquareState();
                } else {
                    passcodeSquareActivityFourthPasscodeSquare = null;
                }
                updateRegistration(3, passcodeSquareActivityFourthPasscodeSquare);
                if (passcodeSquareActivityFourthPasscodeSquare != null) {
                    fourthSquareState = passcodeSquareActivityFourthPasscodeSquare.get();
                } else {
                    fourthSquareState = null;
                }
            } else {
                fourthSquareState = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<PasscodeSquareView.SquareState> passcodeSquareActivityThirdPasscodeSquare;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.thirdPasscodeSquare
                    passcodeSquareActivityThirdPasscodeSquare = passcodeSquareActivity.getThirdSquareState();
                } else {
                    passcodeSquareActivityThirdPasscodeSquare = null;
                }
                updateRegistration(4, passcodeSquareActivityThirdPasscodeSquare);
                if (passcodeSquareActivityThirdPasscodeSquare != null) {
                    thirdSquareState = passcodeSquareActivityThirdPasscodeSquare.get();
                } else {
                    thirdSquareState = null;
                }
            } else {
                thirdSquareState = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<PasscodeSquareView.SquareState> passcodeSquareActivitySecondPasscodeSquare;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.secondPasscodeSquare
                    passcodeSquareActivitySecondPasscodeSquare = passcodeSquareActivity.getSecondSquareState();
                } else {
                    passcodeSquareActivitySecondPasscodeSquare = null;
                }
                updateRegistration(5, passcodeSquareActivitySecondPasscodeSquare);
                if (passcodeSquareActivitySecondPasscodeSquare != null) {
                    secondSquareState = passcodeSquareActivitySecondPasscodeSquare.get();
                } else {
                    secondSquareState = null;
                }
            } else {
                secondSquareState = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<PasscodeSquareView.SquareState> passcodeSquareActivityFirstPasscodeSquare;
                if (passcodeSquareActivity != null) {
                    // read passcodeSquareActivity.firstPasscodeSquare
                    passcodeSquareActivityFirstPasscodeSquare = passcodeSquareActivity.getFirstSquareState();
                } else {
                    passcodeSquareActivityFirstPasscodeSquare = null;
                }
                updateRegistration(6, passcodeSquareActivityFirstPasscodeSquare);
                if (passcodeSquareActivityFirstPasscodeSquare != null) {
                    // A null field leaves firstSquareState at its initial null, which is then
                    // passed to square1.
                    firstSquareState = passcodeSquareActivityFirstPasscodeSquare.get();
                }
            }
        } else {
            // Placeholders only: every apply mask below lies within 0x1ff, so none of these values
            // reach a view.
            firstSquareState = null;
            errorText = null;
            fourthSquareState = null;
            thirdSquareState = null;
            titleText = null;
            secondSquareState = null;
            headerVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {
            // square1 to square4 receive the first to fourth square states, in that order.
            BindingAdapters.setKeypadListener(this.square1, firstSquareState);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setKeypadListener(this.square2, secondSquareState);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.setKeypadListener(this.square3, thirdSquareState);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setKeypadListener(this.square4, fourthSquareState);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The header shows the error text, and the subtitle shows the title text.
            TextViewBindingAdapter.setText(this.headerText, errorText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.headerText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
