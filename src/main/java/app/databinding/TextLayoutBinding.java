/*
 * Base binding holding four text views and a LinearLayout container, for a layout bound to a
 * TitleSubtitleImageLabelViewModel2. The constructor only stores the views, and the view model
 * field has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleImageLabelViewModel2;

public abstract class TextLayoutBinding extends ViewDataBinding {

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  protected TitleSubtitleImageLabelViewModel2 mViewModel;

  protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.container = container;
  }

  /**
   * Declared below the constructor, but as a final field it is still assigned exactly once there.
   */
  public final LinearLayout container;
}
