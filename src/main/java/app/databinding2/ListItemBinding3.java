/*
 * Abstract binding exposing a ListItem0201b view as a public final field set by the subclass
 * constructor, with a protected ListItem0201bViewModel that subclasses store and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0201bViewModel;
import com.torrevik.design.widgets.ListItem0201b;

public abstract class ListItemBinding3 extends ViewDataBinding {
    protected ListItem0201bViewModel viewModel;

    public final ListItem0201b listItem;
    protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ListItem0201b listItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItem = listItem;
    }
}
