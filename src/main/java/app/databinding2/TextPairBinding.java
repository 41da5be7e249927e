/*
 * Abstract binding base that holds two TextViews and a CaptionAViewModel slot; its constructor
 * only stores the views it is given and passes the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.CaptionAViewModel;

public abstract class TextPairBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final TextView subtitleView;
    // variables
    protected CaptionAViewModel viewModel;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
