/*
 * Binds one ComponentViewModel to a single AllAccountsComponent view. A long of dirty bits records
 * what changed: setViewModel sets bit 1 and invalidateAll sets bit 2. When a rebind runs,
 * executeBindings takes and clears those bits under the object lock. If either bit was set, it
 * forwards the model to ViewBindings.bindCoordinator. No observable fields are watched, so only
 * these two calls cause a new pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.nonapproved.AllAccountsComponent;

public class AllAccountsComponentBindingImpl extends ItemHolderBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final AllAccountsComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public AllAccountsComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one view slot with no included layouts and no id lookups; slot 0 of
        // the result becomes the component.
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
            // Assigns 2 instead of OR-ing, so a pending 1 is overwritten, but executeBindings
            // still binds because its mask covers both bits.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        var viewModel = item;

        // Mask 3 covers both bits. Flags 1 give 1 and flags 2 give 2, both nonzero, so a
        // setViewModel or invalidateAll since the last pass leads to one call here.
        if ((dirtyFlags & 3) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private AllAccountsComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (AllAccountsComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
