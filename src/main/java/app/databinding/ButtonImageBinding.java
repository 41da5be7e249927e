/*
 * Abstract data-binding base that exposes a button, two image views, a constraint container and
 * two text views as final fields, each set once from the constructor arguments. The view-model
 * field is protected and not set here, so it stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import invest.upsell.InvestGetStartedPage;

public abstract class ButtonImageBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView leadingIcon;
    public final ConstraintLayout container;
    public final ImageView trailingIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    protected InvestGetStartedPage viewModel;

    /**
     * Parameter order must match the order in which a subclass passes the views; swapping two
     * arguments of the same type, such as the icons or the text views, still compiles but binds
     * the wrong view.
     */
    protected ButtonImageBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , ImageView leadingIcon
            , ConstraintLayout container
            , ImageView trailingIcon
            , TextView titleView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
