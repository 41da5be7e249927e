/*
 * Binds one ListCellSubToggleComponent to a ComponentViewModel. setItem and setVariable save the
 * model, set dirty bit 1 and request a rebind, and invalidateAll sets bit 2 and runs from the
 * constructor. executeBindings copies and zeroes the flags under the object lock, then hands the
 * model to ViewBindings.bindCoordinator if either bit was set.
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

import com.torrevik.design.qdl2.nonapproved.ListCellSubToggleComponent;

public class ListCellSubToggleBinding extends ModelHolderBindingBaseB {

    /**
     * No included layouts and no views located by id, so both stay null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ListCellSubToggleComponent listCellSubToggle;


    /**
     * The constructor's invalidateAll sets this to 2, so hasPendingBindings is true until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ListCellSubToggleBinding(DataBindingComponent bindingComponent, View view) {
        // A count of 1 gives a single slot, which holds the toggle component.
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
            // Assigning 2 is enough, since the binding check accepts bit 1 or bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Non-default ids return false. A model of the wrong type throws ClassCastException at the
        // cast.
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
        // Callbacks registered for property changes learn of the new item before the rebind.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // A single lock covers the copy and the reset, so no concurrently set bit is wiped
            // before it is seen.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 2 give 2 & 3 = 2 and bind, while flags of 0 skip binding.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.listCellSubToggle, item);
        }
    }

    private ListCellSubToggleBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.listCellSubToggle = (ListCellSubToggleComponent) bindings[0];
        // Clears the tag the layout set on the view.
        this.listCellSubToggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this is always false.
        return false;
    }

}
