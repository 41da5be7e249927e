/*
 * Abstract data-binding base for an action card. It holds seven non-null view references and a
 * bindable InvestReasonsPage presenter that a concrete subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invest.upsell.InvestReasonsPage;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  @Bindable
  protected InvestReasonsPage mPresenter;

  /**
   * The three TextViews arrive as title, subtitle, footer. Because they share a type, a call with
   * them out of order still compiles but fills the wrong fields.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView leadingIcon, ConstraintLayout mainLayout,
      ImageView trailingIcon, TextView titleView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leadingIcon = leadingIcon;
    this.mainLayout = mainLayout;
    this.trailingIcon = trailingIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}
