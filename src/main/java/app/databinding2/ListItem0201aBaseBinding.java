/*
 * Abstract binding base for the ListItem0201a layout, exposing the widget as a public final item
 * field and holding a ListItem0201aViewModel for a subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ListItem0201a;

import app.listitems.ListItem0201aViewModel;

public abstract class ListItem0201aBaseBinding extends ViewDataBinding {

    public final ListItem0201a item;

    protected ListItem0201aViewModel viewModel;

    protected ListItem0201aBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ListItem0201a item) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
    }

}
