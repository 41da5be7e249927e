/*
 * Holds a PortfolioIngredientsViewModel for a layout whose only mapped view is its root, and
 * tracks pending work in one dirty-flag word. setViewModel and invalidateAll set bits in that word
 * and ask for a rebind, and executeBindings takes the word and clears it. No view is written here,
 * so a rebind only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_portfolio_ingredients.
 */
public class PortfolioIngredientsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    protected app.invest.PortfolioIngredientsViewModel viewModel;
    /**
     * Starts as -1L with every bit set. hasPendingBindings is therefore true before the first
     * executeBindings, even after the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PortfolioIngredientsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the layout; with no includes and no id map, that
        // slot holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PortfolioIngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: any pending 0x1 from setViewModel is replaced by the full-rebind
            // bit 0x2.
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
        // Only variable id 11 is accepted. Any other id returns false, and an object of the wrong
        // type fails the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((app.invest.PortfolioIngredientsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.invest.PortfolioIngredientsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Read and cleared under the lock, so a setViewModel that runs after the clear sets
            // its bit again and still causes a later rebind.
            mDirtyFlags = 0;
        }
    }
}
