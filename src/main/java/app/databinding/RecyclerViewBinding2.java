/*
 * Binding for a layout that holds a single RecyclerView. It stores that view and declares
 * setListModel, through which an implementing subclass receives a ListViewModel, with mModel as
 * the protected backing field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ListViewModel mModel;

  protected RecyclerViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setListModel(@Nullable ListViewModel model);
}
