/*
 * Binds a ComponentViewModel to a single WalletZeroStateProgressComponent that is also the
 * layout's root. The whole model goes to ViewBindings.bindCoordinator rather than being read
 * property by property. setViewModel marks bit 0x1 and invalidateAll bit 0x2, and executeBindings
 * passes the current model, null included, whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.wallet.views.WalletZeroStateProgressComponent;

import app.databinding2.ViewBindings;
import app.component.ComponentViewModel;

public class WalletZeroStateProgressBinding extends BaseQuickTransferBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so the first pass treats everything as pending; 0x1 is the view model and 0x2 a
     * full rebind.
     */
    private long dirtyFlags = -1;

    private final WalletZeroStateProgressComponent progressComponent;

    public WalletZeroStateProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private WalletZeroStateProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.progressComponent = (WalletZeroStateProgressComponent) bindings[0];
        this.progressComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 belongs to this layout; other ids return false and change nothing.
        if (11 == variableId) {
            setViewModel((ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ComponentViewModel ViewModel) {
        this.model = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Tells observers of this binding that variable 11 changed before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a model set during this pass flags the
        // binding again and gets its own rebind.
        ComponentViewModel viewModel = model;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindCoordinator(this.progressComponent, viewModel);
        }
    }

}
