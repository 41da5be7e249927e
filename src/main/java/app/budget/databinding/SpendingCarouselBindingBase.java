/*
 * Holds the carousel screen's public view references (divider image, next button, page indicator,
 * toolbar and view pager) and the protected activity variable. SpendingCarouselBinding fills these
 * from its mapped bindings array and implements setActivity to store the activity and schedule a
 * rebind. Of these views, only nextButton receives bound values; the others are exposed for use by
 * the activity.
 */
package app.budget.databinding;

public abstract class SpendingCarouselBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.Button nextButton;
    @androidx.annotation.NonNull
    public final com.pixelcan.inkpageindicator.InkPageIndicator pageIndicator;

    // variables
    protected com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity activity;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Passes the observable slot count to ViewDataBinding; SpendingCarouselBinding gives 1, for
     * the button text. Each view argument is stored as given, in the order the subclass casts them
     * from its bindings array.
     */
    protected SpendingCarouselBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.Button nextButton
        , com.pixelcan.inkpageindicator.InkPageIndicator pageIndicator
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@androidx.annotation.Nullable com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity SpendingCarouselActivity);

}
