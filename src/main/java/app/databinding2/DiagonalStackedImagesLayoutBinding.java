/*
 * Passes one component view model to the diagonal stacked images component at the layout's root,
 * through ViewBindings.bindCoordinator. setComponentModel ORs in 0x1 and invalidateAll sets 0x2,
 * and both request a rebind. executeBindings then swaps the flags to zero under the lock and runs
 * the single bind call if any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class DiagonalStackedImagesLayoutBinding extends ItemDataAltBaseBinding {

    /**
     * Null because no included layouts are present.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is located by id; the single view is reached through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.nonapproved.DiagonalStackedImagesCenteredComponent diagonalStackedImagesComponent;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public DiagonalStackedImagesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is the root view, which is the component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private DiagonalStackedImagesLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.diagonalStackedImagesComponent = (com.torrevik.design.qdl2.nonapproved.DiagonalStackedImagesCenteredComponent) bindings[0];
        // Removes the tag that was used to locate the view during mapping.
        this.diagonalStackedImagesComponent.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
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
            // Overwrites the flags, so a pending 0x1 folds into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so this reports true even before the first bind, and after
        // invalidateAll until executeBindings clears them.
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
        // Unknown ids return false without touching state. A null value casts fine, but a value of
        // the wrong type throws ClassCastException.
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
            // OR keeps a pending 0x2 in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so concurrent setters queue a later pass rather
            // than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.component.ComponentViewModel componentModel = this.data;
        // Both dirty bits lead to one identical call. With flags 0 the component is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.diagonalStackedImagesComponent, componentModel);
        }
    }
}
