/*
 * Abstract binding base that holds one final ListItem0100a view reference, listItem, and a
 * nullable ListItem0100aViewModel that subclasses such as ListItem0100aBinding assign and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0100aViewModel;

import com.torrevik.design.widgets.ListItem0100a;

public abstract class ListItem0100aBindingBase extends ViewDataBinding {
    // Variables
    @Nullable
    protected ListItem0100aViewModel viewModel;
    // Views
    @NonNull
    public final ListItem0100a listItem;
    // Creation
    protected ListItem0100aBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ListItem0100a listItem)
    {
        // ViewDataBinding is set up first, and the view reference is then stored once.
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }
}
