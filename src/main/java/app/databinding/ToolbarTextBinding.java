/*
 * Pairs a toolbar with label, value and hint text views, bound to a toolbar text view model that
 * subclasses assign.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarTextViewModel;

public abstract class ToolbarTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * A plain Toolbar view, not a nested binding object.
   */
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ToolbarTextViewModel viewModel;

  protected ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, TextView hintText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }
}
