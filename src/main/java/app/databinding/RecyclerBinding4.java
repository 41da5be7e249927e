/*
 * Wraps a single recycler view together with the product selector view model. The subclass
 * implements setViewModel and decides how the model feeds the list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import productselector.ProductSelectorViewModel;

public abstract class RecyclerBinding4 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected ProductSelectorViewModel mViewModel;

    protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel( ProductSelectorViewModel ViewModel);

}
