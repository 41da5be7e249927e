/*
 * Abstract binding base for the list item picker layout that exposes a ListItemPicker as the
 * public final picker field and keeps a ListItemPickerViewModel for its subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ListItemPicker;

import app.listitems.ListItemPickerViewModel;

public abstract class ListItemPickerBaseBinding extends ViewDataBinding {

    public final ListItemPicker picker;

    protected ListItemPickerViewModel viewModel;

    protected ListItemPickerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ListItemPicker picker) {
        super(bindingComponent, root, localFieldCount);
        this.picker = picker;
    }

}
