/*
 * Abstract data-binding base for a two-text row. It keeps a label view, a value view and a
 * bindable TitleSubtitleImageViewModel presenter for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleImageViewModel;

public abstract class DetailRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected TitleSubtitleImageViewModel mPresenter;

  /**
   * labelView and valueView share a type, so passing them reversed compiles yet swaps the fields.
   */
  protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
