package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.BR;
import com.torrevik.design.widgets.H2TitleAItem;

/**
 * Binds an H2TitleViewModel to a layout whose only view, the root, is an H2TitleAItem.
 */
public class H2TitleItemBindingImpl extends AbstractH2TitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All bits set at start, so the binding counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public H2TitleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root H2TitleAItem at index 0. No views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private H2TitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (H2TitleAItem) bindings[0]);
        // Clears the tag that mapBindings used to find the view.
        this.titleItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll: Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind and bit 0x1 a new view model. Both pass the 0x3
            // check.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    /**
     * hasPendingBindings: Evaluates whether pending bindings should be executed immediately.
     * <br>
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * setVariable: Used by the DataBinding library to set the associated XML variable to the
     * supplied value. Called by the library, not by developers directly.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;
        if (BR.viewModel == variableId) {
            // Returns false for any other id. A value of the wrong type throws ClassCastException.
            setViewModel((app.listitems.H2TitleViewModel) variable);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * setViewModel: Sets a value to the variable associated with the "viewModel" attribute of
     * this layout.
     */
    public void setViewModel(@Nullable app.listitems.H2TitleViewModel ViewModel) {
        this.item = ViewModel;
        synchronized (this) {
            // Or-ed in so that a pending full invalidate is kept.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass triggers another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        app.listitems.H2TitleViewModel viewModel = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model is passed on unchanged.
            ViewBindings.bindH2TitleAItem(this.titleItem, viewModel);
        }
    }
}
