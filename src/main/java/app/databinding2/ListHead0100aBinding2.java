/*
 * Binds a ComponentViewModel to the ListHead0100aComponent that the parent class holds as
 * component. setData stores the model and flags bit 0 before requesting a rebind. executeBindings
 * clears the flags under the lock and, when bit 0 or bit 1 was set, calls
 * ViewBindings.bindCoordinator with the component and model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListHead0100aBinding2 extends ListHead0100aBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1L;

    public ListHead0100aBinding2(DataBindingComponent bindingComponent, View view) {
        // One slot is mapped. The private constructor casts it to ListHead0100aComponent and hands
        // it to the parent.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, because the flags start at -1 and
            // invalidateAll also leaves them nonzero.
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
        // Any other variable id is ignored and reported with false.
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
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ListHead0100aBinding2(DataBindingComponent bindingComponent, View _root,
                                  Object[] bindings) {
        super(bindingComponent, _root, 0
                , (com.torrevik.design.qdl2.components.ListHead0100aComponent) bindings[0]
        );
        // The tag is cleared after mapping, the binding is attached to the root, and then a full
        // rebind is queued.
        this.component.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
