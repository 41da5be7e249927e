/*
 * Abstract data-binding base holding one final ListItemFigure0200b widget and a
 * ListItemFigure0200bViewModel field; subclasses set the view model and push it to the widget when
 * their bindings run.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0200bViewModel;

import com.torrevik.design.widgets.ListItemFigure0200b;

public abstract class AbstractListItemFigure0200bBinding extends ViewDataBinding {

    protected ListItemFigure0200bViewModel viewModel;
    public final ListItemFigure0200b listItemFigure;

    protected AbstractListItemFigure0200bBinding(Object bindingComponent, View root, int localFieldCount, ListItemFigure0200b listItemFigure) {
        super(bindingComponent, root, localFieldCount);
        this.listItemFigure = listItemFigure;
    }

}
