/*
 * Abstract data-binding base giving final access to a title text view, an icon and a value text
 * view, with a protected referral menu item slot that the constructor leaves null for subclasses
 * to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.referral2.ReferralMenuItem;

public abstract class TextImageTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView valueView;
    protected ReferralMenuItem viewModel;

    protected TextImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ImageView iconView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

}
