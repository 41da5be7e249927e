/*
 * Abstract data binding base storing title and subtitle text views as public final fields, with a
 * TitleSubtitleImageIconViewModel held in protected mViewModel for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TitleSubtitleImageIconViewModel;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected TitleSubtitleImageIconViewModel mViewModel;

    protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
