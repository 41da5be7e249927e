/*
 * Keeps fixed references to a relative layout and two buttons, plus a feed banner item field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import feed.viewmodels.FeedBannerItemViewModel;

/**
 * Abstract base for a two-button layout. It declares no setter, so item is assigned outside
 * this class.
 */
public abstract class TwoButtonLayoutBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    /**
     * Starts null; nothing in this class writes it.
     */
    protected FeedBannerItemViewModel item;

    protected TwoButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , Button firstButton
        , Button secondButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
