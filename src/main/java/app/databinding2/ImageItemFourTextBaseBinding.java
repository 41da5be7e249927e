/*
 * Holds the ImageItem, four TextViews and the view model that a subclass such as ImageItemBinding5
 * stores in setViewModel and reads when it binds. The views are fixed when the binding is
 * constructed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.ListItemFigure0202aViewModel;
import com.torrevik.design.widgets.ImageItem;

/**
 * Base binding of R.layout.list_item_figure_0202_a_internal: the views a widget reads and the view model it sets (BR.viewModel).
 */
public abstract class ImageItemFourTextBaseBinding extends ViewDataBinding {
    public final ImageItem item;
    /**
     * Named by position, not by content; ImageItemBinding5 decides which view model text each one
     * shows.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    /**
     * Null until a subclass's setViewModel runs, and protected so the subclass can bind from it.
     */
    protected ListItemFigure0202aViewModel mViewModel;

    /**
     * Each view is stored in parameter order and never reassigned, since the fields are final.
     */
    protected ImageItemFourTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageItem item, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setViewModel(ListItemFigure0202aViewModel viewModel);
}
