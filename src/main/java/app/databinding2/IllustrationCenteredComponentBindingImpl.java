/*
 * Connects a ComponentViewModel to one IllustrationCenteredComponent view through
 * ViewBindings.bindCoordinator. The model is kept in the inherited item field. setViewModel and
 * invalidateAll record dirty bits 1 and 2 under the object lock and request a rebind.
 * executeBindings swaps the bits for zero and calls the coordinator binding when either bit was
 * present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.nonapproved.IllustrationCenteredComponent;

public class IllustrationCenteredComponentBindingImpl extends ItemDetailBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final IllustrationCenteredComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public IllustrationCenteredComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps a single view slot without included layouts or views with ids; the private
        // constructor reads that slot as the component.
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
            // Overwrites the flags with 2 rather than adding a bit; a pending 1 is lost, but 2
            // alone still passes the mask in executeBindings.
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
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setViewModel running on
            // another thread either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        var viewModel = item;

        // Example: after setViewModel the flags are 1, and 1 & 3 = 1, so the component is bound; a
        // second pass with flags 0 does nothing.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private IllustrationCenteredComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (IllustrationCenteredComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Construction ends with bit 2 set, so the first pass binds the component even before any
        // model arrives, with item possibly null.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
