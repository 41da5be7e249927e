/*
 * Abstract data-binding base pairing an ImageView and a TextView with a SubFeatureItem model; the
 * constructor stores both views after forwarding the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productselector.SubFeatureItem;

public abstract class ImageLabelBinding extends ViewDataBinding {
  protected SubFeatureItem model;

  public final ImageView image;

  public final TextView label;

  protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }
}
