/*
 * Abstract data-binding base with two TextViews bound to a HeaderItem model; the constructor
 * forwards the binding arguments to ViewDataBinding, then fixes both views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import headers.HeaderItem;

public abstract class TwoTextBinding5 extends ViewDataBinding {
  protected HeaderItem model;

  public final TextView firstText;

  public final TextView secondText;

  protected TwoTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
