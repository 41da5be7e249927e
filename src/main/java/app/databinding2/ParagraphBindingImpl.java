package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.BR;
import com.torrevik.design.widgets.ParagraphA;

/**
 * Binds a ParagraphAViewModel to a layout whose only view, the root, is a ParagraphA.
 */
public class ParagraphBindingImpl extends AbstractParagraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set, so the binding counts as pending until the first pass clears the
     * flags.
     */
    private long dirtyFlags = -1L;

    public ParagraphBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root ParagraphA at index 0. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ParagraphA) bindings[0]);
        // Clears the tag that mapBindings used to find the view.
        this.paragraph.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll: Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and bit 0x1 a new view model. Both are covered by the
            // 0x3 mask below.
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
            setViewModel((app.listitems.ParagraphAViewModel) variable);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * setViewModel: Sets a value to the variable associated with the "viewModel" attribute of
     * this layout.
     */
    public void setViewModel(@Nullable app.listitems.ParagraphAViewModel ViewModel) {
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
            // Read and cleared under the lock, so a change made during the pass sets its bit
            // again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        app.listitems.ParagraphAViewModel viewModel = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model is passed through as is.
            this.paragraph.setViewModel(viewModel);
        }
    }
}
