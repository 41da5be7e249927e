/*
 * Declares the abstract binding for the activity_recycler_refresh_toolbar_mvp layout. It exposes
 * public references to the layout's recycler view, swipe-refresh layout, toolbar container and
 * included toolbar binding. It also keeps three protected variables that subclasses store through
 * the abstract setters. Instances come from the inflate methods, which delegate to the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;

public abstract class ActivityRecyclerRefreshToolbarMvpBinding extends ViewDataBinding {
  protected ItemActions itemActions;

  protected ListViewModel listViewModel;

  protected DecorationModel decorationModel;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RelativeLayout toolbarContainer;

  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields by it.
   */
  protected ActivityRecyclerRefreshToolbarMvpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      RelativeLayout toolbarContainer, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil, with no parent and without
   * attaching.
   */
  public static ActivityRecyclerRefreshToolbarMvpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerRefreshToolbarMvpBinding inflate(LayoutInflater inflater,
      Object BindingComponent) {
    // The returned object is whichever binding the library maps to this layout, inflated without a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_recycler_refresh_toolbar_mvp, null, false, BindingComponent);
  }

  public abstract void setListViewModel(ListViewModel listViewModel);

  public abstract void setItemActions(ItemActions itemActions);

  public abstract void setDecorationModel(DecorationModel decorationModel);
}
