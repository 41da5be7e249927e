/*
 * Shows one subtitle string in a layout whose root is itself the TextView. The model arrives
 * through setViewModel or through setVariable with id 12; both set dirty bit 0x1 and request a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings swaps the bits out under the
 * lock and, when either is set, writes the subtitle to the root, or clears it when no model is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_dialog_subtitle: the root TextView shows the subtitle of the bound DialogSubtitleViewModel.
 */
public class TextItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;
    protected app.viewmodel.DialogSubtitleViewModel viewModel;
    /**
     * -1 marks everything dirty until the first pass; the constructor's invalidateAll then narrows
     * the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 of the single-slot array is the root, so mboundView0 and the binding's root are
        // the same view.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        // 12 is the id this layout binds; other ids return false and leave the model untouched.
        if (12 == variableId) {
            setViewModel((app.viewmodel.DialogSubtitleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.DialogSubtitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        // After construction and setViewModel the flags are 0x2 | 0x1 = 0x3. The mask result is
        // nonzero, so the text is written once and the flags drop to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            app.viewmodel.DialogSubtitleViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView0, vm != null ? vm.getSubtitle() : null);
        }
    }
}
