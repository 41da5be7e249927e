/*
 * Abstract binding base that holds the H2TitleSubtitleFigureAItem view as a final public field and
 * a protected H2TitleSubtitleFigureViewModel that H2FigureItemBinding assigns and pushes into that
 * view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class H2FigureItemBaseBinding extends ViewDataBinding {

    public final com.torrevik.design.widgets.H2TitleSubtitleFigureAItem item;

  protected H2FigureItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torrevik.design.widgets.H2TitleSubtitleFigureAItem item
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
  protected app.listitems.H2TitleSubtitleFigureViewModel viewModel;
}
