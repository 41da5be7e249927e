/*
 * Abstract binding base that stores an ImageItem and two TextViews as final public fields, plus a
 * protected ListItemFigure0200bViewModel for a subclass to fill.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.ListItemFigure0200bViewModel viewModel;

    // views
    public final com.torrevik.design.widgets.ImageItem item;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * Parameters come as item, title, subtitle; a caller passing the two TextViews in the other
     * order would swap the fields.
     */
    protected ImageItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.torrevik.design.widgets.ImageItem item, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
