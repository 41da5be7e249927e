/*
 * Abstract data-binding holder for a layout with one ImageItem and three TextViews. It keeps those
 * views as public final fields and holds a ListItemFigure0102aViewModel for subclass binding code
 * to set and read.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageItemBinding2 extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.ImageItem imageItem;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Null until a subclass assigns it.
     */
    protected app.listitems.ListItemFigure0102aViewModel item;

    protected  AbstractImageItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.torrevik.design.widgets.ImageItem imageItem
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        // The ViewDataBinding constructor runs first, then the views are stored as passed; the
        // @NonNull annotations state the contract but nothing here checks it.
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
