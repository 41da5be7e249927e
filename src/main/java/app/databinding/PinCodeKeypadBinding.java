/*
 * Drives a PIN keypad from a PasscodeDialogPresenter. Four dots are enabled by four
 * ObservableBooleans, the title shows an observable error message with observable visibility, and
 * ten digit keys plus a delete key share one click listener. Each observable is registered under
 * its own local field index, 0 to 5. A change reported to onFieldChange raises the matching dirty
 * bit. executeBindings takes and clears the flags, then re-reads and re-registers only the
 * observables whose own bit, the presenter bit or the invalidate bit is set, and writes just those
 * values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.passcode2.PasscodeDialogPresenter;

public class PinCodeKeypadBinding extends PasscodeLockDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits 0-5: observable fields, bit 6: presenter, bit 7: invalidateAll
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideStart, 17);
        sViewsWithIds.put(R.id.guideEnd, 18);
        sViewsWithIds.put(R.id.guideCenter, 19);
        sViewsWithIds.put(R.id.label_title, 20);
        sViewsWithIds.put(R.id.pin_code_circles, 21);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 7 alone. Every mask in executeBindings includes bit 7, so this refreshes
            // every view on the next pass.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is the error
        // message, 1 to 4 are the fourth down to the first dot, and 5 is the error visibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ObservableString) object, fieldId);
            case 1:
                return onChangeObservableBit2((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeObservableBit4((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeObservableBit8((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeObservableBit10((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeObservableBit20((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ObservableString observable, int fieldId) {
        // ObservableField and ObservableBoolean report their changes with field id 0, so only
        // those changes mark the bit. Returning true makes the framework schedule a rebind;
        // returning false leaves the views as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeObservableBit2(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableBit4(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeObservableBit8(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeObservableBit10(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets the value 16 (bit 4), which executeBindings tests with mask 0xd0 to refresh the
            // first dot.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeObservableBit20(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets the value 32 (bit 5), which mask 0xe0 tests to refresh the title's visibility.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 != variableId) {
            variableSet = false;
        } else {
            setPresenter((PasscodeDialogPresenter) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.PasscodeLockDialogBinding
    public void setPresenter(PasscodeDialogPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Raises bit 6, which every mask in executeBindings includes, so a new presenter
            // re-reads and re-registers all six observables and the click listener.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock lets an observable that changes during the pass
            // raise a fresh bit and schedule another pass.
            this.mDirtyFlags = 0L;
        }
        PasscodeDialogPresenter presenter = this.mPresenter;
        boolean thirdDotEnabled;
        boolean secondDotEnabled;
        boolean fourthDotEnabled;
        boolean firstDotEnabled;
        View.OnClickListener keyClickListener;
        String title;
        int titleVisibility;
        // 0xff covers every bit in use. Each inner test combines one observable's bit with 0xc0,
        // which holds the presenter and invalidate bits.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: if only the error message changed, dirtyFlags is 0x01. Then 0x01 & 0xc1 is
            // non-zero, so the title is re-read, while 0x01 & 0xc2 is zero, so the fourth dot
            // keeps its state.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> titleField = presenter != null ? presenter.getErrorMessage() : null;
                // Registering again under the same index moves the listener to the presenter's
                // current field. With a null presenter the field is null, and passing null drops
                // the previous listener.
                updateRegistration(0, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            // The listener is a plain value rather than an observable, so it is re-read only when
            // the presenter changes or on a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0 && presenter != null) {
                keyClickListener = presenter.getClickListener();
            } else {
                keyClickListener = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean fourthDot = presenter != null ? presenter.getDot4() : null;
                updateRegistration(1, fourthDot);
                fourthDotEnabled = fourthDot != null ? fourthDot.get() : false;
            } else {
                fourthDotEnabled = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean thirdDot = presenter != null ? presenter.getDot3() : null;
                updateRegistration(2, thirdDot);
                thirdDotEnabled = thirdDot != null ? thirdDot.get() : false;
            } else {
                thirdDotEnabled = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean secondDot = presenter != null ? presenter.getDot2() : null;
                updateRegistration(3, secondDot);
                secondDotEnabled = secondDot != null ? secondDot.get() : false;
            } else {
                secondDotEnabled = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean firstDot = presenter != null ? presenter.getDot1() : null;
                updateRegistration(4, firstDot);
                firstDotEnabled = firstDot != null ? firstDot.get() : false;
            } else {
                firstDotEnabled = false;
            }
            // Example: a change in error visibility gives dirtyFlags 0x20, and 0x20 & 0xe0 is
            // non-zero. The title is then shown when the flag is true, and hidden with INVISIBLE,
            // keeping its layout space, when it is false.
            long visibilityFlags = dirtyFlags & 0xe0L;
            if (visibilityFlags != 0) {
                ObservableBoolean titleVisibleField = presenter != null ? presenter.getErrorVisible() : null;
                updateRegistration(5, titleVisibleField);
                boolean titleVisible = titleVisibleField != null ? titleVisibleField.get() : false;
                if (visibilityFlags != 0) {
                    dirtyFlags |= titleVisible ? 512L : 256L;
                }
                titleVisibility = titleVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // This value never reaches the view, because the visibility is written only under
                // the same 0xe0 test.
                titleVisibility = 0;
            }
        } else {
            title = null;
            keyClickListener = null;
            fourthDotEnabled = false;
            titleVisibility = 0;
            firstDotEnabled = false;
            secondDotEnabled = false;
            thirdDotEnabled = false;
        }
        // Each view is written only under the same mask that computed its value, so a variable
        // left at its default in a skipped branch is never applied.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.pinDot1.setEnabled(firstDotEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.pinDot2.setEnabled(secondDotEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.pinDot3.setEnabled(thirdDotEnabled);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.pinDot4.setEnabled(fourthDotEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        // One listener serves all eleven keys; with no presenter, every key's listener is cleared
        // to null.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.keyButton1.setOnClickListener(keyClickListener);
            this.keyButton2.setOnClickListener(keyClickListener);
            this.keyButton3.setOnClickListener(keyClickListener);
            this.keyButton4.setOnClickListener(keyClickListener);
            this.keyButton5.setOnClickListener(keyClickListener);
            this.keyButton6.setOnClickListener(keyClickListener);
            this.keyButton7.setOnClickListener(keyClickListener);
            this.keyButton8.setOnClickListener(keyClickListener);
            this.keyButton9.setOnClickListener(keyClickListener);
            this.keyButton0.setOnClickListener(keyClickListener);
            this.deleteButton.setOnClickListener(keyClickListener);
        }
    }

    public PinCodeKeypadBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 22 slots: slot 0 is the root, slots 1 to 16 come from binding tags, and the id
        // table supplies slots 17 to 21 for the guidelines, the label and the dot row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PinCodeKeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 reserves the registration indices 0 to 5 used in
        // executeBindings.
        super(bindingComponent, root, 6, (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (Guideline) bindings[19], (Guideline) bindings[18], (Guideline) bindings[17], (TextView) bindings[1], (TextView) bindings[20], (Button) bindings[15], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (Button) bindings[10], (Button) bindings[11], (Button) bindings[12], (Button) bindings[13], (Button) bindings[14], (ImageButton) bindings[16], (LinearLayout) bindings[21]);
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each key's tag is replaced with a string resource, and the delete key gets the literal
        // "clear". These tags stay set, unlike the dots, title and root, whose tags are cleared to
        // null.
        this.keyButton1.setTag(this.keyButton1.getResources().getString(R.string.button_key_0));
        this.keyButton2.setTag(this.keyButton2.getResources().getString(R.string.button_key_1));
        this.keyButton3.setTag(this.keyButton3.getResources().getString(R.string.button_key_2));
        this.keyButton4.setTag(this.keyButton4.getResources().getString(R.string.button_key_3));
        this.keyButton5.setTag(this.keyButton5.getResources().getString(R.string.button_key_4));
        this.keyButton6.setTag(this.keyButton6.getResources().getString(R.string.button_key_5));
        this.keyButton7.setTag(this.keyButton7.getResources().getString(R.string.button_key_6));
        this.keyButton8.setTag(this.keyButton8.getResources().getString(R.string.button_key_7));
        this.keyButton9.setTag(this.keyButton9.getResources().getString(R.string.button_key_8));
        this.keyButton0.setTag(this.keyButton0.getResources().getString(R.string.button_key_9));
        this.deleteButton.setTag("clear");
        setRootTag(root);
        // Schedules the first full bind, so every view is written once even before a presenter is
        // set.
        invalidateAll();
    }
}
