/*
 * Holds the ListItem0200b root widget and the protected ListItem0200bViewModel slot for
 * ListItemBinding2, forwarding the binding component, root and observed field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.ListItem0200b listItem;
    @Bindable
    protected app.listitems.ListItem0200bViewModel mListItemViewModel;

    protected ListItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , com.torrevik.design.widgets.ListItem0200b listItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItem = listItem;
    }
}
