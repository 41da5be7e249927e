/*
 * Holds fixed references to a recycler view and a toolbar, together with a list view model.
 * Binding the model to the views is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected ListViewModel mViewModel;

    protected ToolbarRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel( ListViewModel ViewModel);

}
