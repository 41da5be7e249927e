/*
 * Binds one TitleUtilityComponent to a ComponentViewModel held in the inherited dataItem field.
 * The constructor maps the component, clears its tag and marks the binding dirty. setViewModel or
 * setVariable updates dataItem, sets bit 0 and requests a rebind. executeBindings clears the flags
 * under the lock and, if any relevant bit was set, hands the component and dataItem to
 * ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public class TitleUtilityBindingImpl extends ItemBindingBaseH {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final com.torrevik.design.qdl2.components.TitleUtilityComponent titleComponent;

    // bit 0: view model set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TitleUtilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot holds the title component at index 0, with no included layouts and no ID
        // lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleUtilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.titleComponent = (com.torrevik.design.qdl2.components.TitleUtilityComponent) bindings[0];
        this.titleComponent.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with 2 so the component is bound on the first pass, with a null
        // model if none has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag being set until executeBindings zeroes them under this same
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, and dataItem and the flags are left unchanged.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) value);
        } else {
            // Variable not found
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        // The model goes into dataItem, which executeBindings reads back as the model to bind.
        this.dataItem = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // UI update
    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared atomically so that a concurrent setViewModel
            // re-marks them instead of being overwritten by the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.dataItem;

        // Example: flags of 2 from invalidateAll pass the 0x3 mask, so bindCoordinator runs with
        // the current dataItem, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.titleComponent, viewModel);
        }
    }
}
