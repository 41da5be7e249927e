/*
 * Abstract binding base that exposes one ListItem0101a widget given by a subclass and keeps a
 * protected ListItem0101aViewModel slot for subclasses to set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItem0101aBinding extends ViewDataBinding {
    // views
    public final com.torrevik.design.widgets.ListItem0101a listItem;
    // variables
    protected app.listitems.ListItem0101aViewModel viewModel;

    protected ListItem0101aBinding(Object bindingComponent, View root, int localFieldCount, com.torrevik.design.widgets.ListItem0101a listItem) {
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }
}
