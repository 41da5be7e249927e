/*
 * Abstract data-binding base that keeps no view references of its own, only a bindable
 * WebImageItemViewModel presenter for the concrete subclass to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.webimage.WebImageItemViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  protected WebImageItemViewModel mPresenter;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
