/*
 * Abstract data binding base that stores a LinearLayout container, an icon view, and title and
 * subtitle text views as public final fields. It holds a PortfolioPositionsEmptyStateViewModel in
 * mViewModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.PortfolioPositionsEmptyStateViewModel;

public abstract class IconTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected PortfolioPositionsEmptyStateViewModel mViewModel;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
