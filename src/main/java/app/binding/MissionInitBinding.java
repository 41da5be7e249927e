/*
 * Abstract data-binding holder for a layout with a toolbar, a back button, two material buttons,
 * two icons and seven text views. It keeps final references to these thirteen views and a
 * protected activity variable. A concrete subclass resolves the views, passes them to the
 * constructor in the order shown, and implements setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.missions.views.MissionInitActivity;

public abstract class MissionInitBinding extends ViewDataBinding {
  public final Button backButton;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView bodyView;

  public final TextView footerView;

  public final TextView captionView;

  public final TextView hintView;

  public final TextView labelView;

  public final Toolbar toolbar;

  /**
   * Set through setActivity; it is protected so the implementing subclass can read it while
   * binding.
   */
  protected MissionInitActivity activity;

  protected MissionInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, MaterialButton primaryButton, MaterialButton secondaryButton,
      ImageView leftIcon, ImageView rightIcon, TextView titleView, TextView subtitleView,
      TextView bodyView, TextView footerView, TextView captionView, TextView hintView,
      TextView labelView, Toolbar toolbar) {
    // _localFieldCount sets the size of the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.captionView = captionView;
    this.hintView = hintView;
    this.labelView = labelView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(MissionInitActivity activity);
}
