/*
 * Abstract data-binding holder for a layout with a SimpleDraweeView and a TextView, bound from an
 * ImageItemViewModel. ImageTextConstraintBinding extends it and fills both views from that item.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @NonNull
    public final TextView text;

    /**
     * Written by the subclass's setItem and read in its executeBindings; when null, both views are
     * bound from a null image.
     */
    protected app.listitems.ImageItemViewModel item;

    protected  AbstractImageTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.text = text;
    }
}
