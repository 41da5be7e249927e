/*
 * Holds one ListItem0100bViewModel and hands it to the root widget during a rebind. Setters and
 * invalidateAll record dirty bits under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits in one locked step and passes the model on if any bit was set.
 * Bit 0x1 marks a new model and bit 0x2 a full refresh, so the first pass after construction
 * always binds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.list_item_0100_b: the root ListItem0100b shows the bound ListItem0100bViewModel (BR.viewModel).
 */
public class ListItem0100bBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.torrevik.design.widgets.ListItem0100b item;
    protected app.listitems.ListItem0100bViewModel viewModel;
    /**
     * Starts with all bits set; the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItem0100bBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItem0100bBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mapBindings was asked for one slot, so index 0 is the root view itself.
        this.item = (com.torrevik.design.widgets.ListItem0100b) bindings[0];
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        if (com.torrevik.BR.viewModel == variableId) {
            // Another type throws ClassCastException; ids other than BR.viewModel return false.
            setViewModel((app.listitems.ListItem0100bViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.listitems.ListItem0100bViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 takes either bit, so a null model is passed on too.
        if ((dirtyFlags & 0x3L) != 0) {
            this.item.setViewModel(viewModel);
        }
    }
}
