/*
 * Binds one SpaceComponent to a ComponentViewModel via ViewBindings.bindCoordinator. Setting the
 * item marks dirty bit 1 and requests a rebind, and invalidateAll marks bit 2 and runs at
 * construction. executeBindings reads and clears the flags under the object lock and binds when
 * either bit is set, so the first pass binds even without a model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.nonapproved.SpaceComponent;

public class SpaceBinding extends ModelHolderBindingBaseD {

    /**
     * Null because nothing is included and no view is found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final SpaceComponent space;


    /**
     * Bit 1 is for a new item and bit 2 for invalidation. The constructor leaves 2, so a first
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public SpaceBinding(DataBindingComponent bindingComponent, View view) {
        // A count of 1 gives one slot, holding the space component.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
            // Replaces a pending bit 1; binding still happens because the mask matches bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Non-default ids return false. A wrong model type throws ClassCastException at the cast.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((ComponentViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item view model.
     * @param item Viewmodel
     */
    public void setItem(@Nullable ComponentViewModel item) {
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and reset under a single lock, so no update is cleared before a pass reads it.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 1 after setItem give 1 & 3 = 1 and bind, while 0 does nothing.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.space, item);
        }
    }

    private SpaceBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.space = (SpaceComponent) bindings[0];
        // Clears the tag the layout left on the view.
        this.space.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this always returns false.
        return false;
    }

}
