/*
 * Base binding with no view fields, only a DirectDepositLabelItem view model field, for which this
 * class declares no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.directdeposit.items.DirectDepositLabelItem;

public abstract class StateViewModelBinding extends ViewDataBinding {
  protected DirectDepositLabelItem viewModel;

  protected StateViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
