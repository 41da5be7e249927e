/*
 * Holds the four child views and the protected H2TitleSubtitleFigureViewModel slot used by
 * ItemCardBinding, which keeps the root layout itself. The parameter order here (titleView,
 * imageItem, subtitleView, titleTextView) matches binding slots 1, 4, 3 and 2 in the subclass, so
 * reordering these parameters means reordering those casts.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.torrevik.design.widgets.ImageItem imageItem;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Written only through the subclass setter, which also raises the dirty flag.
     */
    @Bindable
    protected app.listitems.H2TitleSubtitleFigureViewModel mCardViewModel;

    protected ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.torrevik.design.widgets.ImageItem imageItem
        , android.widget.TextView subtitleView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageItem = imageItem;
        this.subtitleView = subtitleView;
        this.titleTextView = titleTextView;
    }
}
