/*
 * Abstract binding holding an image item's ImageItem, title view and subtitle view as final
 * fields, plus a protected ListItemFigure0101aViewModel for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0101aViewModel;
import com.torrevik.design.widgets.ImageItem;

public abstract class ImageItemBinding7 extends ViewDataBinding {
    protected ListItemFigure0101aViewModel viewModel;

    public final ImageItem imageItem;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Views arrive as image, title, subtitle; the title comes before the subtitle here, unlike the
     * field declarations.
     */
    protected ImageItemBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , ImageItem imageItem
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageItem = imageItem;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
