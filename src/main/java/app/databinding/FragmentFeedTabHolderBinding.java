/*
 * Holds the five views of the feed tab holder as final public fields, which the subclass
 * constructor sets once, along with the FeedTabsFragment variable. Subclasses write mViewModel in
 * their setViewModel, and getViewModel reads it back, returning null until a fragment has been
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevik.design.qdl2.components.H1Component;

import account.injection.FeedTabsFragment;

/**
 * Abstract holder for the feed tab holder's views: toolbar, H1 header, tabs, pager and progress
 * bar. The fragment variable is set through setViewModel.
 */
public abstract class FragmentFeedTabHolderBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final H1Component header;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final ProgressBar progressBar;
    protected FeedTabsFragment mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots;
     * FeedTabHolderBinding passes 0.
     */
    protected FragmentFeedTabHolderBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, H1Component header, TabLayout tabs, ViewPager2 pager, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.header = header;
        this.tabs = tabs;
        this.pager = pager;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(FeedTabsFragment viewModel);

    public FeedTabsFragment getViewModel() {
        // Returns whatever the last setViewModel stored, with no copy.
        return mViewModel;
    }
}
