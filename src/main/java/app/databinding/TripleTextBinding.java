/*
 * Abstract data-binding base exposing title, subtitle and value text views as final fields
 * assigned in constructor order, plus a protected info view-model slot left null for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import checkviewmodels.InfoViewModel;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    protected InfoViewModel viewModel;

    protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , TextView subtitleView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

}
