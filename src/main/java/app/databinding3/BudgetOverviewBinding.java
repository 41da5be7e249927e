/*
 * Abstract binding base that only holds the ComponentViewModel field, which the generated subclass
 * sets and pushes into its root component.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class BudgetOverviewBinding extends ViewDataBinding {

  protected ComponentViewModel viewModel;

  protected BudgetOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
