/*
 * Abstract data-binding base with five TextViews and a LinearLayout container bound to a
 * TitleSubtitleImageLabelRoundViewModel in the protected model field. The constructor forwards the
 * binding arguments to ViewDataBinding and then fixes all six views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleImageLabelRoundViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  protected TitleSubtitleImageLabelRoundViewModel model;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final LinearLayout container;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.container = container;
  }
}
