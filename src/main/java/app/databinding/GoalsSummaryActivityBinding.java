/*
 * Holds the app bar, view pager, content layout and toolbar of a summary screen as public fields,
 * plus a protected mActivity for a subclass to fill. The constructor hands the root and
 * local-field count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.torrevik.summary.views.GoalsSummaryActivity;

public abstract class GoalsSummaryActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ViewPager2 pager;

  public final ConstraintLayout contentLayout;

  public final Toolbar toolbar;

  protected GoalsSummaryActivity mActivity;

  protected GoalsSummaryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewPager2 pager, ConstraintLayout contentLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pager = pager;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }
}
