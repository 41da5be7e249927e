/*
 * Binds one ComponentViewModel to a ListHead0300aComponent that the base class holds as component.
 * setViewModel and setVariable store the model and set flag bit 0x1, while invalidateAll sets the
 * flags to 0x2, and both request a rebind. executeBindings snapshots the flags under the lock,
 * zeroes them and calls ViewBindings.bindCoordinator with the component and model when either bit
 * is set. All reads and writes of the flags are synchronized.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ListHead0300aComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class ListHead0300aBinding2 extends ListHead0300aBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at construction, so a bind counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Other ids return false; a value that is not a ComponentViewModel makes the cast throw.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ListHead0300aBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps one slot, the root component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private ListHead0300aBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 0 is passed to the base class as the component; a root of another type fails this
        // cast.
        super(bindingComponent, rootView
            , 0
            , (ListHead0300aComponent) bindings[0]
        );
        this.component.setTag(null);
        setRootTag(rootView);
        // Forces an initial bind, passing null to bindCoordinator if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 may drop a pending 0x1, which is harmless because the 0x3 mask accepts
            // either bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist (count 0), so nothing here triggers a rebind.
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: after construction the flags are 2; this makes 3, and the next pass binds.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomic snapshot and reset keep a concurrently set bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }
}
