/*
 * Abstract binding base for a list screen. Its constructor stores a RecyclerView, its
 * RelativeLayout container and the included toolbar binding as public final fields, set once.
 * viewModel holds the ListViewModel for the concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    protected ListViewModel viewModel;
    public final ToolbarBinding toolbarBinding;
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, RelativeLayout container, ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbarBinding = toolbarBinding;
    }

}
