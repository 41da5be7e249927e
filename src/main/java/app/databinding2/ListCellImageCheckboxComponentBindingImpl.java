/*
 * Binds a ComponentViewModel to one ListCellImageCheckboxComponent by passing both to
 * ViewBindings.bindCoordinator. The model lives in the inherited item field. A long of dirty bits,
 * changed only under the object lock, records a new model as bit 1 and a full invalidation as bit
 * 2. executeBindings clears the bits and binds when either was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.nonapproved.ListCellImageCheckboxComponent;

public class ListCellImageCheckboxComponentBindingImpl extends ItemSummaryBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final ListCellImageCheckboxComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public ListCellImageCheckboxComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests one mapped view slot and no include or id tables; slot 0 holds the checkbox
        // component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags; the initial -1 and the
            // constructor's 2 both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public void setViewModel(ComponentViewModel item) {
        // The field is assigned before the lock is taken, and executeBindings reads it outside the
        // lock, so the pass binds whatever item holds at that moment.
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
            mDirtyFlags = 0;
        }

        var viewModel = item;

        // Flags 1, 2 or 3 all give a nonzero result with mask 3, so a model change and an
        // invalidation each lead to the single coordinator call.
        if ((dirtyFlags & 3) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private ListCellImageCheckboxComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (ListCellImageCheckboxComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Leaves bit 2 set, so the first pass binds the component even when setViewModel was never
        // called, passing a null model.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
