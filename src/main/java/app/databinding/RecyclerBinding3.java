/*
 * Abstract data-binding base with one RecyclerView in a public final field, bound to a
 * BottomSheetActivity kept in the protected viewModel field; the constructor forwards the binding
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import activitybase.BottomSheetActivity;

public abstract class RecyclerBinding3 extends ViewDataBinding {
  protected BottomSheetActivity viewModel;

  public final RecyclerView recyclerView;

  protected RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
