/*
 * Abstract data-binding base for an icon with title and subtitle texts, bound to an
 * EligibilityCriterionViewModel in the protected model field; the constructor forwards the binding
 * arguments to ViewDataBinding and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.EligibilityCriterionViewModel;

public abstract class ThreeViewBinding extends ViewDataBinding {
  protected EligibilityCriterionViewModel model;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ThreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
