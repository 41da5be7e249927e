/*
 * Declares the views and variables for a pull-to-refresh list layout: a RecyclerView, its
 * SwipeRefreshLayout and an included toolbar binding. An ItemActions and a ListViewModel are
 * stored by concrete bindings through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.ItemActions;
import app.list.ListViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is the nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ItemActions mFirstItem;

  protected ListViewModel mSecondItem;

  protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setSecondItem(@Nullable ListViewModel secondItem);

  public abstract void setFirstItem(@Nullable ItemActions firstItem);
}
