/*
 * Holds a title, a risk progress bar and its min and max labels, with a portfolio page view model
 * as the bindable variable; setViewModel is left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;

import invest.upsell.PortfolioPageViewModel;

public abstract class RiskProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final InvestRiskProgressBar riskProgressBar;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @Bindable
  protected PortfolioPageViewModel viewModel;

  /**
   * The views must be passed in title, bar, min, max order to reach the matching fields.
   */
  protected RiskProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, InvestRiskProgressBar riskProgressBar, TextView minLabel,
      TextView maxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.riskProgressBar = riskProgressBar;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
  }

  public abstract void setViewModel(@Nullable PortfolioPageViewModel viewModel);
}
