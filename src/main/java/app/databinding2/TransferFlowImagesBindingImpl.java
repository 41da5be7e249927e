/*
 * Binds a transfer-flow images component, the root view, to a ComponentViewModel. Storing a model
 * sets bit 0 and invalidateAll sets bit 1 of dirtyFlags, each followed by a rebind request.
 * executeBindings reads and clears the flags under the lock and, if any bit was set, calls
 * ViewBindings.bindCoordinator with the component and the model held in item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.nonapproved.TransferFlowImagesComponent;

public class TransferFlowImagesBindingImpl extends ActionGroupBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final TransferFlowImagesComponent transferFlowImagesComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public TransferFlowImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no included layouts or id-only views, the one-slot array holds just the component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private TransferFlowImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.transferFlowImagesComponent = (TransferFlowImagesComponent) bindings[0];
        this.transferFlowImagesComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock makes this read see flags written by setters on other threads.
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
     * Only BR.viewModel is handled; any other id returns false without side effects, and a value
     * that is not a ComponentViewModel throws on the cast.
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

        // Flags of 1, 2 or 3 all lead to exactly one delegation; flags of 0 mean nothing was
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.transferFlowImagesComponent, viewModel);
        }
    }
}
