/*
 * Abstract data-binding base for a list screen: a RecyclerView inside a SwipeRefreshLayout, plus a
 * LinearLayout container. It also has three variables that a concrete subclass receives through
 * the abstract setters and can keep in the protected model fields. The constructor stores the
 * views it is handed once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout container;

  protected ListViewModel mHeaderModel;

  protected ItemActions mListModel;

  protected DecorationModel mFooterModel;

  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  /**
   * Each setter accepts null. The header takes a ListViewModel, the list takes an ItemActions and
   * the footer takes a DecorationModel, matching the three protected fields.
   */
  public abstract void setHeaderModel(@Nullable ListViewModel headerModel);

  public abstract void setListModel(@Nullable ItemActions listModel);

  public abstract void setFooterModel(@Nullable DecorationModel footerModel);
}
