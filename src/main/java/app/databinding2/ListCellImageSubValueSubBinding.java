/*
 * Keeps a ListCellImageSubValueSubComponent in step with a ComponentViewModel. Calling setData or
 * setVariable records the model and sets dirty bit 0, invalidateAll sets bit 1, and both request a
 * rebind. When executeBindings runs, it clears the flags under the object lock. If either bit was
 * set, it hands the component and the current model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ListCellImageSubValueSubComponent;

public class ListCellImageSubValueSubBinding extends ListCellImageSubValueBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1L;

    private final ListCellImageSubValueSubComponent listCellImageSubValueSubComponent;

    public ListCellImageSubValueSubBinding(DataBindingComponent bindingComponent, View view) {
        // Maps a single slot, the root component, with no id lookups or included layouts.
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
            // Replacing the flags with 2 keeps a bit inside the 0x3 mask, so the next pass always
            // rebinds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.component.ComponentViewModel Data) {
        this.viewModel = Data;
        // Setting the bit under the same lock that executeBindings uses keeps it from being lost
        // to a concurrent pass.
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
        // The model is read once after the lock is released; a null model is passed on as is.
        app.component.ComponentViewModel viewModelGet = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.listCellImageSubValueSubComponent, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ListCellImageSubValueSubBinding(DataBindingComponent bindingComponent, View _root,
                                            Object[] bindings) {
        super(bindingComponent, _root, 0
        );
        this.listCellImageSubValueSubComponent = (com.torrevik.design.qdl2.components.ListCellImageSubValueSubComponent) bindings[0];
        this.listCellImageSubValueSubComponent.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
