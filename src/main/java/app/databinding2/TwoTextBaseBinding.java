/*
 * Abstract binding base with two platform TextViews as final public fields, assigned after the
 * superclass constructor runs.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {


    public final android.widget.TextView firstText;

    public final android.widget.TextView secondText;

  protected TwoTextBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView firstText,
      android.widget.TextView secondText ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
  /**
   * A protected ListItem0200aViewModel field; nothing in this class writes or reads it.
   */
  protected app.listitems.ListItem0200aViewModel viewModel;
}
