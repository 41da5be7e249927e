/*
 * Attaches a ComponentViewModel to one SmallComponent through ViewBindings.bindCoordinator,
 * keeping the model in the inherited item field. Dirty bits 1 (new model) and 2 (invalidation) are
 * set under the object lock and followed by a rebind request. executeBindings snapshots and zeroes
 * the bits and, when either was set, binds the component with the current item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.SmallComponent;

public class SmallComponentBindingImpl extends ItemContentBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final SmallComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public SmallComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests a single mapped view slot and no include or id tables; slot 0 becomes the small
        // component.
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
            // Assigns 2 rather than OR-ing, dropping a pending 1 without harm because the mask in
            // executeBindings accepts 2.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    /**
     * Any other variable id is ignored and reported as false. A value of the wrong type under
     * BR.viewModel fails the cast.
     */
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
        // OR preserves a waiting 2, giving 3; any of 1, 2 or 3 passes the mask later.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Listeners hear about BR.viewModel after item is stored, and the bind itself waits for
        // the requested rebind.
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

        // Flags 0, left by the previous pass, skip the call; any value with bit 1 or 2 set binds
        // once.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private SmallComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (SmallComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Construction finishes with flags 2, so the first pass binds the component with item,
        // which is null if no model was set.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
