/*
 * Binds a ComponentViewModel, kept in the inherited model field, to one
 * TitleIllustrationSubComponent via ViewBindings.bindCoordinator. setViewModel and invalidateAll
 * record dirty bits 1 and 2 under the object lock and request a rebind. executeBindings reads and
 * zeroes those bits in one locked step, then calls the coordinator binding when either bit was
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.TitleIllustrationSubComponent;

public class TitleIllustrationSubComponentBindingImpl extends ModelBindingBaseAlt {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final TitleIllustrationSubComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public TitleIllustrationSubComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped with no included layouts or views with ids; the private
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
            // Sets flags to exactly 2, discarding other bits; 2 & 3 is still nonzero, so a bind
            // follows.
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
        this.model = item;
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
            // Resetting inside the lock means a setViewModel racing this pass either is seen here
            // or leaves bit 1 for the next pass.
            mDirtyFlags = 0;
        }

        var viewModel = model;

        // Trace: invalidateAll gives 2, then setViewModel gives 3; 3 & 3 = 3 binds once with the
        // latest model, and the flags are now 0.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private TitleIllustrationSubComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (TitleIllustrationSubComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Leaves bit 2 set, so the first pass binds the sub-component even without a model,
        // passing null in that case.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
