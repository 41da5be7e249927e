/*
 * Abstract data-binding base for the invest upsell screen, holding its ViewPager2 and the activity
 * variable that concrete subclasses store and bind through setActivity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrevik.investments.upsell.views.InvestUpsellActivity;

public abstract class InvestUpsellBinding extends ViewDataBinding {

  public final ViewPager2 viewPager;

  protected InvestUpsellActivity activity;

  protected InvestUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setActivity(InvestUpsellActivity activity);
}
