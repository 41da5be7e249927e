/*
 * Base of the funding screen binding: exposes the fund and cancel buttons and the toolbar, and
 * holds the BudgetFundingActivity that subclasses store through setFundingActivity.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.budget.funding.BudgetFundingActivity;

public abstract class FundingBinding extends ViewDataBinding {
  public final MaterialButton fundButton;

  public final Button cancelButton;

  public final Toolbar toolbar;

  protected BudgetFundingActivity activity;

  /**
   * The first three arguments go straight to ViewDataBinding; the views follow in field order.
   */
  protected FundingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton fundButton, Button cancelButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fundButton = fundButton;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
  }

  public abstract void setFundingActivity(BudgetFundingActivity fundingActivity);
}
