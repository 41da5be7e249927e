/*
 * Holds the avatar image and the two text views of a list row, set once by a subclass constructor,
 * plus the row's view model as the bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wallet.AccountListItemViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  /**
   * No setter for this variable is declared in this class, so assigning it is left to subclasses.
   */
  @Bindable
  protected AccountListItemViewModel viewModel;

  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarImage, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }
}
