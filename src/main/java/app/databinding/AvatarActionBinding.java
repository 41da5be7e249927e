/*
 * Abstract data-binding base for a card with an avatar image, title, subtitle and two buttons,
 * bound to an ExcludedTransactionCard presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.budget.overview.ExcludedTransactionCard;

public abstract class AvatarActionBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Holds the presenter the concrete subclass reads when it binds; null until set.
   */
  @Bindable
  protected ExcludedTransactionCard mPresenter;

  protected AvatarActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView titleView,
      SimpleDraweeView imageView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  /**
   * Left to the concrete subclass, which decides how the presenter reaches the views. The
   * annotation allows null to be passed.
   */
  public abstract void setPresenter(@Nullable ExcludedTransactionCard presenter);
}
