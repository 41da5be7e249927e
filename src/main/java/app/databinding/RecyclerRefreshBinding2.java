/*
 * Abstract binding base exposing a RecyclerView, a SwipeRefreshLayout and an included
 * ToolbarBinding, plus three protected model fields. Only adapterSource and refreshSource get
 * abstract setters; emptyStateSource has no setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbar;
    protected ListViewModel adapterSource;
    protected ItemActions refreshSource;
    protected DecorationModel emptyStateSource;

    /**
     * Views come in already resolved and are stored once as final fields; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected RecyclerRefreshBinding2(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setAdapterSource(ListViewModel adapterSource);

    public abstract void setRefreshSource(ItemActions refreshSource);
}
