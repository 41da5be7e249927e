/*
 * Abstract data-binding base wrapping a single CollapsibleCard view and a bindable
 * CollapsibleCardViewModel presenter for the concrete subclass to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.membership2.CollapsibleCardViewModel;

import com.torrevik.widgets.CollapsibleCard;

public abstract class CollapsibleCardBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleCard cardView;

  @Bindable
  protected CollapsibleCardViewModel mPresenter;

  protected CollapsibleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsibleCard cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
