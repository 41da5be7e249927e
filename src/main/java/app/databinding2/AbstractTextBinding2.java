/*
 * Abstract data-binding holder for a layout with a single TextView. ClickableTextBinding extends
 * it and binds the view from the ListItem0100cViewModel kept here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * Read by the subclass to supply the view's title and click listener.
     */
    protected app.listitems.ListItem0100cViewModel item;

    protected  AbstractTextBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
