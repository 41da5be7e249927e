/*
 * Abstract holder for a layout with body, subtitle and title text views, whose variable is a
 * TitleViewModel kept in item; subclasses do the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.customer.address.TitleViewModel;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final TextView bodyText;

  public final TextView subtitleText;

  public final TextView titleText;

  protected TitleViewModel item;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
