/*
 * Abstract binding base for an image list item that exposes an ImageItem and a TextView as public
 * final fields and holds a ListItemFigure0100aViewModel for its subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ImageItem;

import app.listitems.ListItemFigure0100aViewModel;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    public final ImageItem imageItem;
    public final TextView textView;

    protected ListItemFigure0100aViewModel viewModel;

    /**
     * Stores the two views passed in by the subclass after forwarding the rest to ViewDataBinding.
     */
    protected ImageItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageItem imageItem, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
        this.textView = textView;
    }

}
