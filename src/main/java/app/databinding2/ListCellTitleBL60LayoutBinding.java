/*
 * Passes one component view model to the title list cell component that makes up the layout,
 * through ViewBindings.bindCoordinator. setComponentModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings clears the bits under the object lock and calls the binder
 * once when any bit had been set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class ListCellTitleBL60LayoutBinding extends ItemDataFifthBaseBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so the only view is reached by its layout tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl3.components.ListCellTitleBL60Component listCellTitleBL60Component;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ListCellTitleBL60LayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array with the root component at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ListCellTitleBL60LayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // No observable fields are declared, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.listCellTitleBL60Component = (com.torrevik.design.qdl3.components.ListCellTitleBL60Component) bindings[0];
        // Clears the tag that mapping used to find the component.
        this.listCellTitleBL60Component.setTag(null);
        // Ties this binding to the root view for later retrieval.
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
            // Plain assignment, so a pending 0x1 merges into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so this returns true from construction onward until a bind resets
        // them.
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
        // Returns false for any other id. A non-null value of the wrong type throws
        // ClassCastException at the cast.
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
            // OR keeps a queued 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and zero in the lock, so a set made during the bind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Both bits trigger the same single call, with a null model passed through.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.listCellTitleBL60Component, componentModel);
        }
    }

}
