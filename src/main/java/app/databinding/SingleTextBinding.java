/*
 * Binds one TextView to an action view model; the view comes from a subclass constructor, and this
 * class declares no setter for the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.action.ActionViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected ActionViewModel viewModel;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The base constructor receives the root and the number of observable slots the subclass will
    // use.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
