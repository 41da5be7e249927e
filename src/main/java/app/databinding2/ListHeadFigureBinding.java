/*
 * Binds the ListHeadFigure0300aComponent held by the base class to a ComponentViewModel. setItem
 * stores the model, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 and runs once
 * at construction. executeBindings snapshots and clears the flags under the object lock and calls
 * ViewBindings.bindCoordinator when either bit is set.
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

import com.torrevik.design.qdl2.components.ListHeadFigure0300aComponent;

public class ListHeadFigureBinding extends ListHeadFigure0300aBindingBase {

    /**
     * Null: no includes and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * The initial value is replaced with 2 by the constructor's invalidateAll, so the first pass
     * always binds.
     */
    private long mDirtyFlags = -1L;

    public ListHeadFigureBinding(DataBindingComponent bindingComponent, View view) {
        // One slot is mapped, and its view becomes the base class's component.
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
            // This overwrites bit 1, which is harmless because mask 3 still matches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Other ids return false. A non-ComponentViewModel at the default id throws
        // ClassCastException.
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
            // Copying and zeroing under one lock keeps updates made during a pass for the next
            // one.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 1 give 1 & 3 = 1 and bind, while 0 skips the call.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.component, item);
        }
    }

    private ListHeadFigureBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // Slot 0 is cast to the component type and stored by the base class as component.
        super(bindingComponent, view, 0, (ListHeadFigure0300aComponent) bindings[0]);
        // Clears the tag the layout put on the view.
        this.component.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (count 0), so this never triggers a rebind.
        return false;
    }

}
