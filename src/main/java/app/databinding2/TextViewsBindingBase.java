/*
 * Abstract binding base keeping a protected ListItem0102aViewModel and three final TextViews for
 * title, subtitle and detail text.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.ListItem0102aViewModel viewModel;

    // views
    public final android.widget.TextView detailView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * Arguments arrive as title, subtitle, detail while the fields are assigned in another order;
     * only the names link them.
     */
    protected TextViewsBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
