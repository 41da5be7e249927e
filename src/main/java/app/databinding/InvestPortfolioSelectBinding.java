/*
 * Abstract binding for a portfolio selection screen: title and subtitle texts, a ViewPager with an
 * InkPageIndicator, skip and next texts, and an included toolbar exposed as its own
 * ToolbarBinding. It is tied to an InvestPortfolioSelectActivity through the abstract setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity;

public abstract class InvestPortfolioSelectBinding extends ViewDataBinding {
    public final TextView title;
    public final InkPageIndicator pageIndicator;
    public final TextView subtitle;
    /**
     * Binding of the included toolbar layout, so callers reach its Toolbar as
     * toolbarBinding.toolbar.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView skipText;
    public final TextView nextText;
    public final ViewPager viewPager;

    protected InvestPortfolioSelectActivity mActivity;

    protected InvestPortfolioSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, InkPageIndicator pageIndicator, TextView subtitle, ToolbarBinding toolbarBinding, TextView skipText, TextView nextText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.pageIndicator = pageIndicator;
        this.subtitle = subtitle;
        this.toolbarBinding = toolbarBinding;
        this.skipText = skipText;
        this.nextText = nextText;
        this.viewPager = viewPager;
    }

    /**
     * Only declared here; this class never assigns mActivity.
     */
    public abstract void setActivity(InvestPortfolioSelectActivity activity);
}
