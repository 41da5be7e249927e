/*
 * Passes one component view model to the squircle image component at the layout's root, through
 * ViewBindings.bindCoordinator. setComponentModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits under the object lock, then makes one bind
 * call if any bit had been set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class SquircleImageLayoutBinding extends ItemDataSeventhBaseBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so the view is located by its layout tag instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent squircleImageComponent;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public SquircleImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests one slot, with the root component at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private SquircleImageLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // No observable fields are declared, which lets onFieldChange always return false.
        super(bindingComponent, root, 0);
        this.squircleImageComponent = (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[0];
        // Clears the tag used to locate the component.
        this.squircleImageComponent.setTag(null);
        // Attaches this binding to the root for lookup from the view.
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
            // Overwrites, so a pending 0x1 merges into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so this is true until the first bind clears them.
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
        // Unmatched ids return false. A wrong-typed value throws ClassCastException, while null is
        // accepted.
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
            // OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing under the lock keeps bits set during the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Mask 0x3 means either bit leads to the same bind.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.squircleImageComponent, componentModel);
        }
    }
}
