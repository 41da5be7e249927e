/*
 * Binds a ComponentViewModel to the ListCellIconSubComponent at the root of its layout.
 * setVariable routes to setData, which saves the model, flags bit 0, notifies observers and
 * requests a rebind. executeBindings then swaps the flags to zero under the lock. If bit 0 or bit
 * 1 was set, it passes the model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ListCellIconSubComponent;

public class ListCellIconSubBinding extends ListCellIconBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * -1 means every bit is set, so a binding that has never run reports pending work.
     */
    private long mDirtyFlags = -1L;

    private final ListCellIconSubComponent listCellIconSubComponent;

    public ListCellIconSubBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A mismatched id returns false; a wrong type throws on the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.component.ComponentViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModelGet = viewModel;
        // Ten calls to setData before one pass still produce a single bindCoordinator call, since
        // the bits only accumulate.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.listCellIconSubComponent, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ListCellIconSubBinding(DataBindingComponent bindingComponent, View _root,
                                   Object[] bindings) {
        super(bindingComponent, _root, 0
        );
        // Slot 0 of the mapped array is the root component. The constructor clears its tag, tags
        // the root with this binding and schedules a first pass.
        this.listCellIconSubComponent = (com.torrevik.design.qdl2.components.ListCellIconSubComponent) bindings[0];
        this.listCellIconSubComponent.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
