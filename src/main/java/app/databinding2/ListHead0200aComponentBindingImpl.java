/*
 * Binds a ComponentViewModel to the ListHead0200aComponent held in the inherited listHead field,
 * using ViewBindings.bindCoordinator. Dirty bit 1 marks a new model in item and bit 2 marks
 * invalidation; both are changed under the object lock and followed by a rebind request.
 * executeBindings reads and clears them and binds when either is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.ListHead0200aComponent;

public class ListHead0200aComponentBindingImpl extends ListHead0200aBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long mDirtyFlags = -1;

    public ListHead0200aComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped, with no include or id tables; slot 0 is passed up as the list
        // head component.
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
            // Replaces all bits with 2, which executeBindings still treats as dirty because the
            // mask is 3.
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
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Notifies BR.viewModel listeners first, then schedules the pass that actually pushes the
        // model into listHead.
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

        // Flags of 1, 2 or 3 make the mask nonzero; only 0, the value left by the previous pass,
        // skips the coordinator call.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.bindCoordinator(this.listHead, viewModel);
        }
    }

    private ListHead0200aComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListHead0200aComponent) bindings[0]);
        // Clears the component's tag before setRootTag attaches this binding to the root view.
        this.listHead.setTag(null);

        setRootTag(root);

        // Leaves flags at 2 so the first pass binds listHead, with a null model if none was set
        // yet.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
