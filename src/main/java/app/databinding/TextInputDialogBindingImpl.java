/*
 * Binds a text input dialog to a TextInputViewModel. The two text views are captured here, and the
 * input field, its layout and the two buttons are handed to the superclass from mapBindings slots
 * 4, 3, 5 and 6. Setting the model or invalidating sets a dirty bit and requests a rebind.
 * executeBindings then copies the model's strings and input settings onto the views and attaches
 * button listeners that call back into the same model. Nothing is observed, so later changes
 * inside the model reach the views only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_text_input_dialog: the dialog's title and subtitle, the input with its text, hints, type and filters, and the two buttons; confirm hands the entered text to the model, cancel cancels.
 */
public class TextInputDialogBindingImpl extends TextInputDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six tagged views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputLayout) bindings[3], (android.widget.Button) bindings[5], (android.widget.Button) bindings[6]);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((app.contribution.TextInputViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the superclass's field and records it with this class's dirty bit, so
     * the next pass rebinds every view.
     */
    @Override
    public void setViewModel(app.contribution.TextInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.contribution.TextInputViewModel vm = viewModel;
            if (vm != null) {
                TextViewBindingAdapter.setText(this.mboundView1, vm.getTitle());
                TextViewBindingAdapter.setText(this.mboundView2, vm.getSubtitle());
                // A null subtitle removes the subtitle view from the layout with GONE; any
                // non-null value, even an empty one, keeps it VISIBLE.
                this.mboundView2.setVisibility(vm.getSubtitle() == null ? View.GONE : View.VISIBLE);
                this.inputLayout.setHint(vm.getLayoutHint());
                this.inputEditText.setInputType(vm.getType());
                // Filters and the text hint are applied only when present, so a null from the
                // model keeps whatever the input already had.
                if (vm.getFilters() != null) {
                    this.inputEditText.setFilters(vm.getFilters());
                }
                TextViewBindingAdapter.setText(this.inputEditText, vm.getText());
                if (vm.getTextHint() != null) {
                    this.inputEditText.setHint(vm.getTextHint());
                }
                TextViewBindingAdapter.setText(this.confirmButton, vm.getPositive());
                TextViewBindingAdapter.setText(this.cancelButton, vm.getNegative());
            }
            // The confirm listener reads the input's current text at tap time, not the value bound
            // earlier, and keeps the vm captured on this pass. A null model clears both listeners
            // but leaves the last model's texts on screen.
            this.confirmButton.setOnClickListener(vm == null ? null : v -> vm.confirm(TextViewBindingAdapter.getTextString(this.inputEditText)));
            this.cancelButton.setOnClickListener(vm == null ? null : v -> vm.cancel());
        }
    }
}
