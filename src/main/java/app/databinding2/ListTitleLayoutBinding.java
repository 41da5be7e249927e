/*
 * Passes one component view model to the list title component at the layout's root, through
 * ViewBindings.bindCoordinator. setComponentModel ORs 0x1 into the dirty flags and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings takes the flags and clears them under the
 * lock, then binds once if any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class ListTitleLayoutBinding extends ItemDataSixthBaseBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is looked up by id; the component is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.components.ListTitleComponent listTitleComponent;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ListTitleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, whose slot 0 is the root component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ListTitleLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.listTitleComponent = (com.torrevik.design.qdl2.components.ListTitleComponent) bindings[0];
        // Clears the tag that was used for mapping.
        this.listTitleComponent.setTag(null);
        // Keeps this binding on the root so it can be found from the view.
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
            // Overwrite absorbs any pending 0x1 into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, since the flags start at -1, until executeBindings zeroes them.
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
        // Other ids return false. A value of the wrong type throws ClassCastException, while null
        // is accepted.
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
            // OR keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting in the lock keeps changes made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Either bit causes the same call to bindCoordinator.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.listTitleComponent, componentModel);
        }
    }

}
