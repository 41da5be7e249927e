/*
 * Abstract binding base that holds the ListItemFigure0200a widget passed in by a subclass and a
 * protected ListItemFigure0200aViewModel slot; binding logic belongs to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemFigureBinding5 extends ViewDataBinding {
    // views
    public final com.torrevik.design.widgets.ListItemFigure0200a listItemFigure;
    // variables
    protected app.listitems.ListItemFigure0200aViewModel viewModel;

    protected ListItemFigureBinding5(Object bindingComponent, View root, int localFieldCount, com.torrevik.design.widgets.ListItemFigure0200a listItemFigure) {
        super(bindingComponent, root, localFieldCount);
        this.listItemFigure = listItemFigure;
    }
}
