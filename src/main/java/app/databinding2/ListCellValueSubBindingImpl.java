/*
 * Binds a value-sub list cell component to a ComponentViewModel stored in the inherited item
 * field. Setting the model marks bit 0 and invalidateAll marks bit 1 of dirtyFlags, each
 * requesting a rebind. executeBindings consumes the flags under the lock and, if any were set,
 * passes the component and model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.components.ListCellValueSubComponent;

public class ListCellValueSubBindingImpl extends AbstractItemBindingE {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ListCellValueSubComponent valueSubComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ListCellValueSubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps views into a one-slot array; slot 0 becomes the component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ListCellValueSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.valueSubComponent = (ListCellValueSubComponent) bindings[0];
        this.valueSubComponent.setTag(null);
        setRootTag(root);
        // Replaces the initializer's -1 with 2 and requests the first full bind.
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

    /**
     * notifyPropertyChanged tells observers of this binding about the new viewModel; requestRebind
     * then schedules executeBindings rather than running it here.
     */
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
        // The local snapshot lets the lock be released before binding, so component work never
        // runs while the lock is held.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        // With mask 0x3, a snapshot of 1, 2 or 3 binds and 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.valueSubComponent, viewModel);
        }
    }
}
