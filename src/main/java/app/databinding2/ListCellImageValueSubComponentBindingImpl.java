/*
 * Routes a ComponentViewModel to a single ListCellImageValueSubComponent via
 * ViewBindings.bindCoordinator. The model sits in the inherited item field. setViewModel and
 * invalidateAll mark dirty bits 1 and 2 under the object lock and request a rebind.
 * executeBindings takes and zeroes those bits in one locked step, then binds when either bit was
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.ListCellImageValueSubComponent;

public class ListCellImageValueSubComponentBindingImpl extends ItemPreviewBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final ListCellImageValueSubComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public ListCellImageValueSubComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps exactly one view slot with no included layouts or id lookups; the private
        // constructor casts slot 0 to the sub-component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so any earlier bits are dropped; the mask in executeBindings
            // still accepts 2 on its own.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        var result = false;

        if (BR.viewModel == variable) {
            setViewModel((ComponentViewModel) value);
            result = true;
        }

        return result;
    }

    /**
     * Stores the model, flags bit 1, notifies listeners under BR.viewModel, then schedules a
     * rebind. A null value is stored and passed on as is.
     */
    public void setViewModel(ComponentViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setViewModel that runs after this point keep its bit
            // for the next pass.
            mDirtyFlags = 0;
        }

        var viewModel = item;

        // Worked case: invalidateAll then setViewModel leaves 2 | 1 = 3, and 3 & 3 = 3, so the
        // sub-component is bound once with the latest item.
        if ((dirtyFlags & 3) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private ListCellImageValueSubComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (ListCellImageValueSubComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Sets bit 2 before returning, so the first pass binds the sub-component even if no model
        // has been given, in that case with null.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the base constructor is 0.
        return false;
    }
}
