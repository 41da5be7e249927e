/*
 * Base of the crunching screen binding, exposing its progress bar, title and description views and
 * holding the BudgetCrunchingActivity set through setCrunchingActivity.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.budget.crunching.BudgetCrunchingActivity;

public abstract class CrunchingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView descriptionText;

  protected BudgetCrunchingActivity activity;

  /**
   * Parameters arrive as progress bar, description, title, unlike the field order, so subclasses
   * must pass the description view before the title view.
   */
  protected CrunchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setCrunchingActivity(
      BudgetCrunchingActivity crunchingActivity);
}
