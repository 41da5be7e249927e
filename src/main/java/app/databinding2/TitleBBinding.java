/*
 * Abstract binding that holds a title TextView in a public final field fixed at construction and a
 * protected TitleBViewModel for subclasses to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.TitleBViewModel;

public abstract class TitleBBinding extends ViewDataBinding {
    protected TitleBViewModel viewModel;

    public final TextView titleView;
    protected TitleBBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
