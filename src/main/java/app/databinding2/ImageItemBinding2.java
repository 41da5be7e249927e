/*
 * Abstract binding base exposing an ImageItem and two TextViews, titleText and subtitleText, all
 * fixed at construction, plus a protected ListItemFigure0200aViewModel for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0200aViewModel;
import com.torrevik.design.widgets.ImageItem;

public abstract class ImageItemBinding2 extends ViewDataBinding {

    public final ImageItem imageItem;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The model is held here for subclasses; the view references above are final and public.
     */
    protected ListItemFigure0200aViewModel viewModel;

    protected ImageItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageItem imageItem, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
