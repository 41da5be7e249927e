/*
 * Holds the views of a toolbar content layout: title and subtitle text views, an icon, a container
 * and a footer. It also keeps a badge view model for a concrete binding to read. The constructor
 * only stores the views and passes the local field count to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onboarding.BadgeViewModel;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout container;
    public final ImageView icon;
    public final LinearLayout footer;
    protected BadgeViewModel toolbarBinding;

    protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleView, TextView subtitleView, LinearLayout container, ImageView icon,
                                    LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.icon = icon;
        this.footer = footer;
    }
}
