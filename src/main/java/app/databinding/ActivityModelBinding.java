/*
 * Abstract data-binding base for a layout bound to a BillingFailureCardViewModel, kept in the
 * protected model field; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.wallet2.BillingFailureCardViewModel;

public abstract class ActivityModelBinding extends ViewDataBinding {
  protected BillingFailureCardViewModel model;

  protected ActivityModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
