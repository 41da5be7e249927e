/*
 * Binds a centered-title component, the layout root, to a ComponentViewModel through a two-bit
 * dirty mask: bit 0 is set when a model is stored, bit 1 by invalidateAll, and each change
 * requests a rebind. executeBindings takes and zeroes the mask under the object lock, then calls
 * ViewBindings.bindCoordinator with the component and model if the mask was nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;

public class TitleCenteredBindingImpl extends AbstractItemBindingG {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final TitleCenteredComponent titleCenteredComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public TitleCenteredBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Views are mapped into a one-element array whose only entry is the component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private TitleCenteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.titleCenteredComponent = (TitleCenteredComponent) bindings[0];
        this.titleCenteredComponent.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests the first bind, so the component is bound once even if
        // no model is ever set.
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
     * Writing the model before setting bit 0 ensures that the pass this triggers reads it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        // The constructor leaves 2, and a later setViewModel makes it 3; one pass with 3 binds
        // once and resets the flags to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.titleCenteredComponent, viewModel);
        }
    }
}
