/*
 * Abstract data-binding base for a card with a MaterialButton, an icon, a close ImageButton and a
 * title, bound to a NewInviteFriendFeedItemViewModel. The constructor forwards the binding
 * arguments to ViewDataBinding, then stores the four views in public final fields that stay fixed
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feed.viewmodels.NewInviteFriendFeedItemViewModel;

public abstract class MaterialButtonBinding extends ViewDataBinding {
  protected NewInviteFriendFeedItemViewModel model;

  public final MaterialButton button;

  public final ImageView icon;

  public final ImageButton closeButton;

  public final TextView title;

  protected MaterialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView icon, ImageButton closeButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.closeButton = closeButton;
    this.title = title;
  }
}
