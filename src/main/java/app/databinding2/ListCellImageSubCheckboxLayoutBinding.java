/*
 * Passes one component view model to the list cell component that forms the whole layout, through
 * ViewBindings.bindCoordinator. setComponentModel ORs in 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings takes and clears the bits under the object lock and makes the
 * single bind call when either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class ListCellImageSubCheckboxLayoutBinding extends ItemDataFourthBaseBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is found by id; the component is located by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.nonapproved.ListCellImageSubCheckboxComponent listCellImageSubCheckboxComponent;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ListCellImageSubCheckboxLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, where slot 0 is the root component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ListCellImageSubCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        this.listCellImageSubCheckboxComponent = (com.torrevik.design.qdl2.nonapproved.ListCellImageSubCheckboxComponent) bindings[0];
        // Drops the tag used to locate the component while mapping.
        this.listCellImageSubCheckboxComponent.setTag(null);
        // Attaches this binding to the root so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending 0x1, since 0x2 already covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so this is true right after construction and stays true until a
        // bind clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false and nothing changes. A wrong type throws ClassCastException,
        // and null is allowed.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setComponentModel((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponentModel(@Nullable app.component.ComponentViewModel ComponentModel) {
        this.data = ComponentModel;
        synchronized (this) {
            // OR leaves a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and zero under the lock, so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Either bit triggers the same call. A null model is forwarded as is.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.listCellImageSubCheckboxComponent, componentModel);
        }
    }

}
