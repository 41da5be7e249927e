/*
 * Abstract data-binding base that exposes a single ListItem0102a widget, assigned once in the
 * constructor, together with a ListItem0102aViewModel field that subclasses assign and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0102aViewModel;

import com.torrevik.design.widgets.ListItem0102a;

public abstract class AbstractListItem0102aBinding extends ViewDataBinding {

    protected ListItem0102aViewModel viewModel;
    public final ListItem0102a listItem;

    protected AbstractListItem0102aBinding(Object bindingComponent, View root, int localFieldCount, ListItem0102a listItem) {
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }

}
