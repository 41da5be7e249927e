/*
 * Finds the toolbar, header, tab layout, progress bar and pager of the feed tab holder by id and
 * hands them to the abstract parent. It keeps a FeedTabsFragment as its one variable. Setting the
 * fragment stores it in the inherited mViewModel and marks the binding dirty, yet executeBindings
 * only clears the flags, so no view is written from the fragment here. Callers reach the views
 * through the parent's public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.fragment_feed_tab_holder.
 */
public class FeedTabHolderBinding extends FragmentFeedTabHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 1);
        sViewsWithIds.put(com.torrevik.R.id.header, 2);
        sViewsWithIds.put(com.torrevik.R.id.tabs, 3);
        sViewsWithIds.put(com.torrevik.R.id.progress_bar, 4);
        sViewsWithIds.put(com.torrevik.R.id.pager, 5);
    }
    private long mDirtyFlags = -1L;

    public FeedTabHolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedTabHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: the pager from slot 5
        // comes before the progress bar from slot 4. Swapping either the map entries or the
        // arguments would cast the wrong view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (com.torrevik.design.qdl2.components.H1Component) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[5], (android.widget.ProgressBar) bindings[4]);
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
        // Matches only the generated viewModel id; a value of another type under that id fails the
        // cast with ClassCastException.
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((account.injection.FeedTabsFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(account.injection.FeedTabsFragment mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told the viewModel property changed before the rebind is queued.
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
            // The pass ends here with the flags cleared; the stored fragment is not read.
            mDirtyFlags = 0;
        }
    }
}
