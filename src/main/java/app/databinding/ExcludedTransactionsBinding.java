/*
 * Fills a toolbar and a view pager from one bound ExcludedTransactionsPager: its page text becomes
 * the toolbar title and its adapter goes to the pager. setPagerAdapter stores the object in the
 * inherited pagerAdapter field and sets dirty bit 0x1. executeBindings reads both values under the
 * shared mask 0x3, so the title and the adapter are always replaced together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_excluded_transaction_pager.
 */
public class ExcludedTransactionsBinding extends ToolbarPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ExcludedTransactionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExcludedTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from slot 1 and the pager from slot 2 of the three-slot array. No
        // observable fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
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
        // Id 11 is the only id accepted; any other id returns false.
        if (11 == variableId) {
            setPagerAdapter((app.budget.overview.ExcludedTransactionsPager) variable);
            return true;
        }
        return false;
    }

    public void setPagerAdapter(app.budget.overview.ExcludedTransactionsPager pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind request, and the views change only when that
        // pass runs.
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.budget.overview.ExcludedTransactionsPager pager = pagerAdapter;
            // The pager object is read once into a local, so the title and the adapter come from
            // the same object within one pass.
            this.toolbar.setTitle(pager != null ? pager.getPageText() : null);
            // With no pager object, both the title and the adapter are set to null, leaving the
            // view pager with no adapter.
            this.viewPager.setAdapter(pager != null ? pager.getAdapter() : null);
        }
    }
}
