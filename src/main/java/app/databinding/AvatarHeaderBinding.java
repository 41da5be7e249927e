package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import settings.accounts.viewmodels.AccountSettingsItemViewModel;

/**
 * Data-binding base for an avatar header with name and subtitle. The bound view model is held in
 * item for the concrete subclass to read.
 */
public abstract class AvatarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected AccountSettingsItemViewModel item;

  protected AvatarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, TextView nameView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }
}
