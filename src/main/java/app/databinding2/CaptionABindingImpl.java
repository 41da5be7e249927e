/*
 * Pushes a CaptionAViewModel into the CaptionA widget held by the base class. setViewModel and
 * invalidateAll mark dirty bits 1 and 2 and request a rebind. executeBindings snapshots and zeroes
 * those bits under the lock, then calls captionA.setViewModel whenever either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.listitems.CaptionAViewModel;
import com.torrevik.design.widgets.CaptionA;

public class CaptionABindingImpl extends CaptionABinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long mDirtyFlags = -1;

    public CaptionABindingImpl(DataBindingComponent bindingComponent, View root) {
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
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        var result = false;

        if (BR.viewModel == variable) {
            setViewModel((CaptionAViewModel) value);
            result = true;
        }

        return result;
    }

    public void setViewModel(CaptionAViewModel item) {
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Listeners of BR.viewModel are notified only after the field is assigned, so they already
        // see the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock that the setters use means a bit set after this point
            // survives for the next pass instead of being lost.
            mDirtyFlags = 0;
        }

        var viewModel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {

            captionA.setViewModel(viewModel);
        }
    }

    private CaptionABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CaptionA) bindings[0]);
        this.captionA.setTag(null);

        setRootTag(root);

        // Construction ends with flags at 2, so the first pass calls captionA.setViewModel even if
        // no model was set, passing null in that case.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
