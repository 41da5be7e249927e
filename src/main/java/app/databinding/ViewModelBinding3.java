/*
 * Base binding with no view fields, only a ComponentViewModel field, for which this class declares
 * no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ViewModelBinding3 extends ViewDataBinding {
  protected ComponentViewModel viewModel;

  protected ViewModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
