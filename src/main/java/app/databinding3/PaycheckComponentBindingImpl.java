/*
 * Binds a single custom paycheck view to a ComponentViewModel. setModel keeps the model, sets bit
 * 0 of a dirty mask and requests a rebind, and invalidateAll sets bit 1. executeBindings copies
 * and clears the mask, and if either bit was set it passes the view and current model to
 * ViewBindings.bindCoordinator. All access to the mask happens under the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotPaycheckComponent;

public class PaycheckComponentBindingImpl extends PaycheckComponentBinding  {

    private final JalvotorAutopilotPaycheckComponent paycheckComponent;

    /**
     * Set to all ones so a binding counts as pending before the constructor's invalidateAll leaves
     * just bit 1 (value 2).
     */
    private long dirtyFlags = -1L;

    public PaycheckComponentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
    if (11 == variableId) {
            setModel((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

    public void setModel(ComponentViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR keeps a pending invalidation: a mask of 2 from construction becomes 3 after
            // setModel.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock, so a setModel arriving mid-bind sets a new bit for
            // the next pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ComponentViewModel model = this.model;

        // model changed or all bindings invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // The model is null here if only the constructor's invalidation triggered this pass.
            ViewBindings.bindCoordinator(this.paycheckComponent, model);
        }
    }

    private PaycheckComponentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The paycheck view is the only mapped slot, index 0, and its tag is cleared after
        // mapping.
        this.paycheckComponent = (JalvotorAutopilotPaycheckComponent) bindings[0];
        this.paycheckComponent.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
