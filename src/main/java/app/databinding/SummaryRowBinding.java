/*
 * Holds a summary row's title, value and label text views and its row layout, plus the view model
 * a concrete binding fills them from. The constructor only stores the views and passes the
 * observable count to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleLabelViewModel;

public abstract class SummaryRowBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView valueView;
    public final TextView labelView;
    public final LinearLayout rowLayout;
    protected TitleSubtitleLabelViewModel viewModel;

    protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, TextView valueView, TextView labelView, LinearLayout rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.rowLayout = rowLayout;
    }
}
