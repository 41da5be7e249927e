/*
 * Binds a single ListCellImageSubBadgeComponent to a ComponentViewModel. The model arrives through
 * setItem or setVariable, which sets dirty bit 1 and requests a rebind. The constructor's
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the object lock,
 * then calls ViewBindings.bindCoordinator when either bit is set, even with a null model.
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

import com.torrevik.design.qdl2.nonapproved.ListCellImageSubBadgeComponent;

public class ListCellImageSubBadgeBinding extends ListCellImageSubBadgeBindingBase {

    /**
     * Both are null because nothing is included and no view is looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ListCellImageSubBadgeComponent listCellSubBadge;


    /**
     * Bit 1 means a new item and bit 2 a full invalidation. The value is 0 once a pass has
     * consumed them.
     */
    private long mDirtyFlags = -1L;

    public ListCellImageSubBadgeBinding(DataBindingComponent bindingComponent, View view) {
        // One slot is requested; slot 0 holds the badge component.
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
            // Bit 1 is overwritten here, but mask 3 in executeBindings matches bit 2 as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Other ids return false. A value at the default id that is not a ComponentViewModel fails
        // the cast with ClassCastException.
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
        // Property-change callbacks are notified before the rebind request.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing together under the lock keeps a racing setItem from being lost.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 1 after setItem give 1 & 3 = 1 and bind, while 0 skips the call.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.listCellSubBadge, item);
        }
    }

    private ListCellImageSubBadgeBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.listCellSubBadge = (ListCellImageSubBadgeComponent) bindings[0];
        // Removes the tag the layout placed on the view.
        this.listCellSubBadge.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, this always reports no change.
        return false;
    }

}
