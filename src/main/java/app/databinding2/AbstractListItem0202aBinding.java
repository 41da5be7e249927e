/*
 * Abstract data-binding holder for a layout whose bound view is a ListItem0202a.
 * ListItem0202aBinding extends it, passing the view found at index 0, and binds it from the
 * ListItem0202aViewModel kept here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListItem0202aBinding extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.ListItem0202a listItem;

    /**
     * Set by the subclass's setItem and passed as a whole to ViewBindings.bindListItem0202a.
     */
    protected app.listitems.ListItem0202aViewModel item;

    protected  AbstractListItem0202aBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.torrevik.design.widgets.ListItem0202a listItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }
}
