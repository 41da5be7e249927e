/*
 * Base binding for a screen with a Toolbar above a ViewPager, storing both once at construction
 * and keeping an ExcludedTransactionsPager in a protected field that subclasses bind to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.budget.overview.ExcludedTransactionsPager;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ViewPager viewPager;

    protected ExcludedTransactionsPager pagerAdapter;

    protected ToolbarPagerBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
