/*
 * Binds an image sub-value list cell component to a ComponentViewModel. Two dirty bits record what
 * changed: bit 0 from setViewModel, and bit 1 from invalidateAll, which the constructor calls so
 * the first pass binds everything. executeBindings copies and clears them under the object lock
 * and, if either was set, calls ViewBindings.bindCoordinator with the component and the current
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.components.ListCellImageSubValueComponent;

public class ListCellImageSubValueBindingImpl extends ActionCellBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ListCellImageSubValueComponent imageSubValueComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ListCellImageSubValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout yields a single mapped view, so the array has one slot, cast to the component
        // in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ListCellImageSubValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.imageSubValueComponent = (ListCellImageSubValueComponent) bindings[0];
        // The layout's binding tag is removed from the component once it is mapped; the root is
        // then tagged with this binding for later lookup.
        this.imageSubValueComponent.setTag(null);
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
     * A non-null object that is not a ComponentViewModel throws ClassCastException; null is
     * accepted.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        // Flags of 3, after an invalidate plus a model change, still yield one bindCoordinator
        // call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.imageSubValueComponent, viewModel);
        }
    }
}
