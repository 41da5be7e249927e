/*
 * Base binding with a single TextView, for a layout bound to a SingleTextItem. The constructor
 * only stores the view, and the item field has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import textitems.SingleTextItem;

public abstract class SingleTextBinding3 extends ViewDataBinding {

  public final TextView textView;

  protected SingleTextItem viewModel;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, 
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
