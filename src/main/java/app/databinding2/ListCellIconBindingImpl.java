/*
 * Binds a list-cell icon component, which is the layout root, to a ComponentViewModel. Model
 * changes set bit 0 and full invalidation sets bit 1 of dirtyFlags, each followed by a rebind
 * request. executeBindings drains the flags atomically and, when either bit was set, delegates the
 * whole component to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.components.ListCellIconComponent;

public class ListCellIconBindingImpl extends AbstractItemBindingD {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ListCellIconComponent iconComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ListCellIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ListCellIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.iconComponent = (ListCellIconComponent) bindings[0];
        this.iconComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stays true from construction, when invalidateAll leaves 2, until executeBindings zeroes the
     * flags.
     */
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
     * Returns true only for BR.viewModel, and false with no effect for any other id.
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

    /**
     * No observable fields are registered, since the local field count passed to the base is 0, so
     * there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setViewModel
        // from being lost; its bit triggers a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.iconComponent, viewModel);
        }
    }
}
