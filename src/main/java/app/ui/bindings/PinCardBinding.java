/*
 * Abstract binding holding a title text view, a content text view, a pin icon, two material
 * buttons and a protected PermissionRationaleSheet model. PinCardBindingImpl passes the resolved
 * views to the constructor and implements setModel to store the model and request a rebind.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.welvetro.PermissionRationaleSheet;

public abstract class PinCardBinding extends ViewDataBinding {
  public final TextView titleView;

  public final MaterialButton primaryButton;

  public final ImageView pinIcon;

  public final MaterialButton secondaryButton;

  public final TextView contentView;

  /**
   * The subclass reads this model once per pass; a null model clears both button listeners.
   */
  protected PermissionRationaleSheet mModel;

  protected PinCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialButton primaryButton, ImageView pinIcon,
      MaterialButton secondaryButton, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.pinIcon = pinIcon;
    this.secondaryButton = secondaryButton;
    this.contentView = contentView;
  }

  public abstract void setModel(PermissionRationaleSheet model);
}
