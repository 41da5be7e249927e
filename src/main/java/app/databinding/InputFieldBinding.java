/*
 * Binds an amount-entry item to a text input. The edit text shows the item's amount, the
 * surrounding input layout shows a hint and an error, and the item supplies a focus listener and a
 * text watcher. Three observable fields are watched through slots 0 to 2 (error, hint and amount),
 * and each change sets its own dirty bit so only the matching view is rewritten. Edits flow back
 * through editTextAttrChanged, which writes the typed text into the amount field; that change then
 * marks the amount bit for the next pass. Setters and invalidateAll only set bits and request a
 * rebind, and executeBindings applies them.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.directdeposit.items.DirectDepositInputItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InputFieldBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Installed on the edit text during a full invalidation; this listener is the reverse path
     * from the view to the view model.
     */
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the view model's amount field
            String amountFieldGet = TextViewBindingAdapter.getTextString(inputEditText);
            final DirectDepositInputItem viewModel = InputFieldBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField viewModelAmountField = null;
            boolean viewModelAmountFieldJavaLangObjectNull = false;

            // The edit is written only if both the view model and its amount field are non-null;
            // otherwise it is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAmountField = viewModel.getAmountField();

                viewModelAmountFieldJavaLangObjectNull = (viewModelAmountField) != (null);
                if (viewModelAmountFieldJavaLangObjectNull) {
                    viewModelAmountField.set(amountFieldGet);
                }
            }
        }
    };
    // views
    private final LinearLayout rootLayout;
    // Dirty flag
    private long mDirtyFlags = -1;
    // Text watcher currently attached from the view model
    private TextWatcher mBoundTextWatcher;

    public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: the root at index 0, the input layout at 1 and the edit
        // text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots, for the error, hint and amount fields.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.inputEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in every mask in executeBindings and is the only bit tested by the
            // 0x10 check, so the reverse text listener is attached only on a full invalidation,
            // such as the one in the constructor.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the error field, slot 1 the hint field and slot 2 the amount field, as
        // registered in executeBindings; each case method only sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableString) object, fieldId);
            case 1 :
                return onChangeErrorObservable((ObservableString) object, fieldId);
            case 2 :
                return onChangeFocusObservable((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableString Observable, int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 matches only mask 0x19, which refreshes the error text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorObservable(ObservableString Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 matches only mask 0x1a, which refreshes the hint.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusObservable(ObservableString Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 matches only mask 0x1c, which rewrites the edit text from the amount
                    // field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (11 == variableId) {
                setViewModel((DirectDepositInputItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DirectDepositInputItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x18, 0x19, 0x1a and 0x1c masks, so a new item rebinds every
            // view and swaps the listeners but does not reattach the reverse text listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes that arrive mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectDepositInputItem viewModel = this.mViewModel;
        android.view.View.OnFocusChangeListener viewModelFocusListener;
        String viewModelErrorFieldGet;
        String viewModelHintFieldGet;
        String viewModelAmountFieldGet;
        TextWatcher textWatcher;
        if ((dirtyFlags & 0x1fL) != 0) {
            // A fresh focus listener and text watcher are requested from the item only when the
            // item itself was set or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelFocusListener = viewModel.createFocusListener();
                textWatcher = viewModel.createTextWatcher();
            } else {
                viewModelFocusListener = null;
                textWatcher = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelErrorField;
                if (viewModel != null) {
                    viewModelErrorField = viewModel.getErrorField();
                } else {
                    viewModelErrorField = null;
                }
                // Moves slot 0's listener to the current error field; null just clears the slot.
                updateRegistration(0, viewModelErrorField);
                if (viewModelErrorField != null) {
                    viewModelErrorFieldGet = (String) viewModelErrorField.get();
                } else {
                    viewModelErrorFieldGet = null;
                }
            } else {
                viewModelErrorFieldGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField viewModelHintField;
                if (viewModel != null) {
                    viewModelHintField = viewModel.getHintField();
                } else {
                    viewModelHintField = null;
                }
                updateRegistration(1, viewModelHintField);
                if (viewModelHintField != null) {
                    viewModelHintFieldGet = (String) viewModelHintField.get();
                } else {
                    viewModelHintFieldGet = null;
                }
            } else {
                viewModelHintFieldGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField viewModelAmountField;
                if (viewModel != null) {
                    viewModelAmountField = viewModel.getAmountField();
                } else {
                    viewModelAmountField = null;
                }
                // Watching the amount field closes the loop with editTextAttrChanged: a keystroke
                // sets the field, which sets bit 0x4 and schedules this text to be written back.
                updateRegistration(2, viewModelAmountField);
                if (viewModelAmountField != null) {
                    viewModelAmountFieldGet = (String) viewModelAmountField.get();
                } else {
                    viewModelAmountFieldGet = null;
                }
            } else {
                viewModelAmountFieldGet = null;
            }
        } else {
            viewModelAmountFieldGet = null;
            viewModelFocusListener = null;
            viewModelHintFieldGet = null;
            textWatcher = null;
            viewModelErrorFieldGet = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // echoing the user's own typing back does not rewrite the text.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelAmountFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The previous watcher is removed first, so setting a new item twice leaves one
            // watcher attached, not two. With a null item the old watcher is removed and none is
            // added.
            if (mBoundTextWatcher != null) {
                this.inputEditText.removeTextChangedListener(mBoundTextWatcher);
            }
            mBoundTextWatcher = textWatcher;
            if (textWatcher != null) {
                this.inputEditText.addTextChangedListener(textWatcher);
            }
            this.inputEditText.setOnFocusChangeListener(viewModelFocusListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Null before, on and after callbacks leave the inverse listener as the only callback
            // in the adapter's watcher.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null hint or error, as happens with no item, clears that value from the layout.
            this.inputLayout.setHint(viewModelHintFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.inputLayout.setError(viewModelErrorFieldGet);
        }
    }
}
