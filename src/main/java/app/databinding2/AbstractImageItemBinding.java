/*
 * Abstract data-binding base for an image item layout: it exposes a title TextView, an ImageItem
 * and a caption TextView, all final and set at construction, plus an H2TitleFigureViewModel that
 * subclasses write into those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.H2TitleFigureViewModel;

import com.torrevik.design.widgets.ImageItem;

public abstract class AbstractImageItemBinding extends ViewDataBinding {

    protected H2TitleFigureViewModel viewModel;
    public final TextView titleText;
    public final ImageItem itemImage;
    public final TextView captionText;

    protected AbstractImageItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageItem itemImage, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemImage = itemImage;
        this.captionText = captionText;
    }

}
