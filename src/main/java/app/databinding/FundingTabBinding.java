/*
 * Holds a funding tab screen's tab strip, header component, toolbar and view pager, which the data
 * binding library supplies when it inflates the fragment_funding_tab layout. Both inflate
 * overloads return that binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevik.design.qdl2.components.H1Component;

public abstract class FundingTabBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final H1Component headerComponent;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  protected FundingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, H1Component headerComponent, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.headerComponent = headerComponent;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Delegates to the four-argument overload, passing the library's default binding component.
   */
  public static FundingTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundingTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding created for it. The cast fails if that layout produces a binding of
    // another type.
    return (FundingTabBinding)ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.fragment_funding_tab, root, attachToRoot, component);
  }
}
