/*
 * Abstract binding that exposes one Button and holds a FlatButtonViewModel in mModel for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlatButtonViewModel;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public final Button button;

  protected FlatButtonViewModel mModel;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
