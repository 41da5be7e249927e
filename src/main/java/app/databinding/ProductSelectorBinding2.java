package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrevik.membership.productselector.views.ProductSelectorWidget;
import com.torrevik.widgets.WrapContentViewPager;

/**
 * Base binding for a product selector with three tabs: left, middle and right. Each tab is a
 * ConstraintLayout with title, price and subtitle texts, and the middle and right tabs also have a
 * discount text. There are also three image buttons and a wrap-content view pager. The constructor
 * only stores the views. Binding them to a ProductSelectorWidget is left to implementations of
 * setProductSelector.
 */
public abstract class ProductSelectorBinding2 extends ViewDataBinding {

  public final ImageButton leftButton;

  public final ImageButton midButton;

  public final ImageButton rightButton;

  public final ConstraintLayout leftTab;

  public final TextView leftTabTitle;

  public final TextView leftTabPrice;

  public final TextView leftTabSubtitle;

  public final ConstraintLayout midTab;

  public final TextView midTabTitle;

  public final TextView midTabPrice;

  public final TextView midTabSubtitle;

  public final TextView midTabDiscount;

  public final ConstraintLayout rightTab;

  public final TextView rightTabTitle;

  public final TextView rightTabPrice;

  public final TextView rightTabSubtitle;

  public final TextView rightTabDiscount;

  public final WrapContentViewPager viewPager;

  protected ProductSelectorWidget productSelector;

  /**
   * Each view argument goes into the final field of the same name. Two TextViews passed in swapped
   * order would still compile but would show each other's text.
   */
  protected ProductSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount, 
      ImageButton leftButton, ImageButton midButton, ImageButton rightButton,
      ConstraintLayout leftTab, TextView leftTabTitle, TextView leftTabPrice,
      TextView leftTabSubtitle, ConstraintLayout midTab, TextView midTabTitle,
      TextView midTabPrice, TextView midTabSubtitle, TextView midTabDiscount,
      ConstraintLayout rightTab, TextView rightTabTitle, TextView rightTabPrice,
      TextView rightTabSubtitle, TextView rightTabDiscount, WrapContentViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.midButton = midButton;
    this.rightButton = rightButton;
    this.leftTab = leftTab;
    this.leftTabTitle = leftTabTitle;
    this.leftTabPrice = leftTabPrice;
    this.leftTabSubtitle = leftTabSubtitle;
    this.midTab = midTab;
    this.midTabTitle = midTabTitle;
    this.midTabPrice = midTabPrice;
    this.midTabSubtitle = midTabSubtitle;
    this.midTabDiscount = midTabDiscount;
    this.rightTab = rightTab;
    this.rightTabTitle = rightTabTitle;
    this.rightTabPrice = rightTabPrice;
    this.rightTabSubtitle = rightTabSubtitle;
    this.rightTabDiscount = rightTabDiscount;
    this.viewPager = viewPager;
  }

  /**
   * Implementations receive the widget that the tabs, buttons and pager are bound to.
   */
  public abstract void setProductSelector(ProductSelectorWidget productSelector);
}
