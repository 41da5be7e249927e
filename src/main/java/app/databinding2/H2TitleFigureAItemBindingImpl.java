/*
 * Feeds an H2TitleFigureViewModel to the H2TitleFigureAItem passed up to the base class. Dirty bit
 * 1 marks a new model and bit 2 a full invalidation; both request a rebind. executeBindings reads
 * and zeroes the bits under the object lock and, if either was set, hands the current model to the
 * widget's setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.listitems.H2TitleFigureViewModel;
import com.torrevik.design.widgets.H2TitleFigureAItem;

public class H2TitleFigureAItemBindingImpl extends H2TitleFigureAItemBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long mDirtyFlags = -1;

    public H2TitleFigureAItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped, with no includes and no id table; slot 0 is cast to the title
        // figure widget by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending: -1 from the field initialiser, 2 after
                // invalidateAll, 1 after setViewModel, or 3 when both are waiting.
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

        // Only BR.viewModel is accepted. Other ids return false, and a value that is not an
        // H2TitleFigureViewModel fails the cast.
        if (BR.viewModel == variable) {
            setViewModel((H2TitleFigureViewModel) value);
            result = true;
        }

        return result;
    }

    public void setViewModel(H2TitleFigureViewModel item) {
        this.viewModel = item;
        synchronized (this) {
            // OR keeps a pending 2 from invalidateAll, giving 3; both bits fall inside the mask
            // that executeBindings tests.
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

        var viewModel = this.viewModel;

        // For example, flags 3 & 3 = 3 and flags 1 & 3 = 1 both bind, while flags 0, reached right
        // after a pass, skips the widget call.
        if ((dirtyFlags & 3) != 0) {

            titleFigureItem.setViewModel(viewModel);
        }
    }

    private H2TitleFigureAItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (H2TitleFigureAItem) bindings[0]);
        this.titleFigureItem.setTag(null);

        setRootTag(root);

        // Leaves flags at 2, so the first executeBindings passes the model to the widget even if
        // none was ever set, in which case it passes null.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
