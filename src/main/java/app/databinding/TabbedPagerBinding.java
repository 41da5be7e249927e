/*
 * Abstract data binding base for a tabbed screen. It stores an app bar, a ViewPager2, a progress
 * bar, the root ConstraintLayout, a TabLayout, a toolbar and an H1Component header as public final
 * fields. A FeedTabsFragment is held in mViewModel and set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import account.injection.FeedTabsFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrevik.design.qdl2.components.H1Component;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ViewPager2 pager;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final H1Component header;

    protected FeedTabsFragment mViewModel;

    /**
     * Parameters run appBar, pager, progressBar, rootLayout, tabLayout, header, toolbar. Header
     * comes before toolbar, unlike the field declarations, so positional callers must follow this
     * order.
     */
    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ViewPager2 pager, ProgressBar progressBar,
        ConstraintLayout rootLayout, TabLayout tabLayout, H1Component header,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pager = pager;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.header = header;
    }

    public abstract void setViewModel(FeedTabsFragment viewModel);
}
