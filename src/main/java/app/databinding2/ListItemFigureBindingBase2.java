/*
 * Holds the ListItemFigure0202a root widget and the protected ListItemFigure0202aViewModel slot
 * for ListItemFigureBinding, forwarding the binding component, root and observed field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemFigureBindingBase2 extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.ListItemFigure0202a figureItem;
    @Bindable
    protected app.listitems.ListItemFigure0202aViewModel mFigureViewModel;

    protected ListItemFigureBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , com.torrevik.design.widgets.ListItemFigure0202a figureItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.figureItem = figureItem;
    }
}
