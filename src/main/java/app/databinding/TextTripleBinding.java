/*
 * Holds the title, subtitle and footer text views for a distribution selector, with its view model
 * as the bindable variable, all assigned once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.allarel.AllaRelDistributionSelectorViewModel;

public abstract class TextTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AllaRelDistributionSelectorViewModel viewModel;

  /**
   * The three texts are assigned in parameter order, so a subclass must pass title, subtitle,
   * footer.
   */
  protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
