/*
 * Abstract binding with final references to three text views, an icon and a drawee logo view, plus
 * a protected AtmLocationSheet model. IconCardBindingImpl fills in the views through the
 * constructor and implements setModel to store the model and schedule a rebind.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.welvetro.AtmLocationSheet;

public abstract class IconCardBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView contentView;

  public final ImageView iconView;

  public final SimpleDraweeView logoView;

  public final TextView subtitleView;

  /**
   * The subclass reads this model during executeBindings; it may be null.
   */
  protected AtmLocationSheet mModel;

  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView contentView, ImageView iconView, SimpleDraweeView logoView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.logoView = logoView;
    this.subtitleView = subtitleView;
  }

  public abstract void setModel(AtmLocationSheet model);
}
