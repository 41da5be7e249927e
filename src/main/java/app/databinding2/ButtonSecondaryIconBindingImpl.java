/*
 * Binds the one component view of a layout, which is also its root, to a ComponentViewModel.
 * setViewModel and setVariable store the model and set bit 0 of dirtyFlags, invalidateAll sets bit
 * 1, and each then requests a rebind. executeBindings takes and clears the flags under the object
 * lock and, if any bit was set, hands the component and model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.nonapproved.ButtonSecondaryIconComponent;

public class ButtonSecondaryIconBindingImpl extends AbstractItemBindingA {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ButtonSecondaryIconComponent buttonSecondaryIcon;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ButtonSecondaryIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's tagged views into a one-slot array; with includes and viewsWithIds
        // both null, slot 0 is the component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ButtonSecondaryIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.buttonSecondaryIcon = (ButtonSecondaryIconComponent) bindings[0];
        this.buttonSecondaryIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.viewModel and reports false for any other id. The cast throws
     * ClassCastException for a non-null object of another type; null passes and is bound as a null
     * model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _isChanged = true;
        if (BR.viewModel == variableId) {
            setViewModel(((ComponentViewModel) variable));
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.item = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a model set during this pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        // 0x3 tests both bits: a snapshot of 1 after setViewModel or 2 after invalidateAll binds,
        // and 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.buttonSecondaryIcon, viewModel);
        }
    }
}
