/*
 * Abstract binding base that holds an ImageItem and three TextViews as final public fields, plus a
 * protected ListItemFigure0201aViewModel field that this class never writes.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemThreeTextBaseBinding extends ViewDataBinding {

    public final com.torrevik.design.widgets.ImageItem item;

    public final android.widget.TextView firstText;

    public final android.widget.TextView secondText;

    public final android.widget.TextView thirdText;

  /**
   * Java requires the super call first, so the views are stored only after ViewDataBinding has
   * taken the root and the field count.
   */
  protected ImageItemThreeTextBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torrevik.design.widgets.ImageItem item,
      android.widget.TextView firstText, android.widget.TextView secondText,
      android.widget.TextView thirdText ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
  protected app.listitems.ListItemFigure0201aViewModel viewModel;
}
