/*
 * Abstract data-binding base holding three text views and an icon image as final fields, plus a
 * protected zero-state view-model slot. The constructor assigns the views in the order passed, and
 * the view model stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wallet.FullscreenZeroStateViewModel;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    protected FullscreenZeroStateViewModel viewModel;
    public final ImageView iconView;

    protected TextImageBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , TextView subtitleView
            , TextView valueView
            , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
    }

}
