/*
 * Base binding holding a left and a right image plus a title and a subtitle text, for a layout
 * bound to a FeatureItem. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import productselector.FeatureItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Item the layout binds to. This class declares no setter for it.
   */
  protected FeatureItem viewModel;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, 
      ImageView leftImage, ImageView rightImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
