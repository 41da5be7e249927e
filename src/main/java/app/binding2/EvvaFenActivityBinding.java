/*
 * Abstract binding for a screen with a single ViewPager2 and the bound activity; the subclass sets
 * the activity and copies the activity's adapter into the pager on each rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrevik.pwyw.views.EvvaFenActivity;

public abstract class EvvaFenActivityBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  protected EvvaFenActivity mActivity;

  protected EvvaFenActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setActivity(EvvaFenActivity activity);
}
