/*
 * Abstract data-binding base for a paged layout: a ViewPager with an InkPageIndicator in a frame,
 * start and end images, title and subtitle text, and a button in a container. Its protected
 * pagerAdapter field holds an InvestPortfolioPage for concrete bindings to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

import invest.upsell.InvestPortfolioPage;

public abstract class PageIndicatorBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final InkPageIndicator indicator;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    protected InvestPortfolioPage pagerAdapter;

    /**
     * The parameters come in a different order from the fields, starting with the button and
     * ending with the subtitle. Subclasses must pass their views in exactly this sequence, because
     * several share a type and a swap would still compile.
     */
    protected PageIndicatorBinding(@Nullable Object _bindingComponent, @NonNull View _root, int
        _localFieldCount, @NonNull Button button, @NonNull ImageView
        imageStart, @NonNull FrameLayout frame, @NonNull
        InkPageIndicator indicator, @NonNull ImageView
        imageEnd, @NonNull LinearLayout container, @NonNull
        ViewPager pager, @NonNull TextView titleView,
        @NonNull TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageStart = imageStart;
        this.frame = frame;
        this.indicator = indicator;
        this.imageEnd = imageEnd;
        this.container = container;
        this.pager = pager;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
