/*
 * Binds one checkmark row to a DirectDepositCheckmarkItem set as variable 11. The item's label
 * goes to the text view, its observed checked state to the checkbox, and its observed color value
 * to the label. Setting the item, or a change in either observed field, sets bit 0x1 and requests
 * a rebind. Each pass with bit 0x1 or 0x2 set re-registers both fields and rewrites the row. The
 * label itself is read once per pass and is not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_direct_deposit_label_checkmark.
 */
public class DirectDepositLabelCheckmarkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView1;
    private final android.widget.CheckBox mboundView2;
    protected app.directdeposit.items.DirectDepositCheckmarkItem viewModel;
    private long mDirtyFlags = -1L;

    public DirectDepositLabelCheckmarkBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, which is not kept, and the label and checkbox at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DirectDepositLabelCheckmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: checked registered as 0 and the color as 1.
        super(bindingComponent, root, 2);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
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
        // Any other id returns false; a value of another type fails the cast.
        if (11 == variableId) {
            setViewModel((app.directdeposit.items.DirectDepositCheckmarkItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.directdeposit.items.DirectDepositCheckmarkItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both fields arrive here. For example, checked turning true comes in as local field 0,
        // sets bit 0x1 and, by returning true, causes a pass that rewrites the label, checkbox and
        // color together.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item both slots are registered to null, which drops the listeners on the old
            // item's fields.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getChecked() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getColorRes() : null));
            app.directdeposit.items.DirectDepositCheckmarkItem vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getLabel() : null);
            // Unchecked when no item is set.
            this.mboundView2.setChecked(vm != null && vm.getChecked().get());
            // Without an item the label keeps the color it last had.
            if (vm != null) {
                this.mboundView1.setTextColor(vm.getColorRes().get());
            }
        }
    }
}
