/*
 * Binds one observable text value from an eligibility-footer view model into a single TextView.
 * The text field is watched through slot 0, so a change to it marks bit 0x1 and rewrites the label
 * without a new view model being set. setViewModel and invalidateAll set their own bits. Every bit
 * falls in the 0x7 mask, so any pending change rewrites the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.EligibilityFooterViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding2 extends LabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty flag
    private long mDirtyFlags = -1;

    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        // One view is mapped: the tagged TextView at index 0, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, for the text field.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.textView.setTag(null);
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
            // Bit 0x4 falls in the 0x7 mask, so a full invalidation rewrites the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextObservable((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextObservable(ObservableString Observable, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (11 == variableId) {
                setViewModel((EligibilityFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EligibilityFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also falls in the 0x7 mask, so a new view model rewrites the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EligibilityFooterViewModel viewModel = this.mViewModel;
        long textFlags = dirtyFlags & 0x7L;
        String viewModelTextGet = null;
        if (textFlags != 0) {
            ObservableField viewModelText;
            if (viewModel != null) {
                viewModelText = viewModel.getText();
            } else {
                viewModelText = null;
            }
            // Moves slot 0's listener to the current text field. With a null view model the slot
            // is cleared, and later changes to the old field are no longer seen.
            updateRegistration(0, viewModelText);
            if (viewModelText != null) {
                // Example: setViewModel(null) gives dirtyFlags 0x2, so nothing is registered,
                // viewModelTextGet stays null and the label is cleared.
                viewModelTextGet = (String) viewModelText.get();
            }
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
        }
    }
}
