/*
 * Abstract data-binding base with an image and a label view bound to a DirectDepositCheckmarkItem
 * model; the constructor forwards the binding arguments to ViewDataBinding and then stores both
 * views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.directdeposit.items.DirectDepositCheckmarkItem;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  protected DirectDepositCheckmarkItem model;

  public final ImageView image;

  public final TextView label;

  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }
}
