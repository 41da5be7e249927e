/*
 * Abstract binding base that exposes an ImageItem and a label TextView as final public fields,
 * stored once by the constructor, plus a protected ListAction0100aViewModel field for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemTextBaseBinding extends ViewDataBinding {

    public final com.torrevik.design.widgets.ImageItem item;

    public final android.widget.TextView label;

  protected ImageItemTextBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torrevik.design.widgets.ImageItem item,
      android.widget.TextView label ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.label = label;
  }
  protected app.listitems.ListAction0100aViewModel viewModel;
}
