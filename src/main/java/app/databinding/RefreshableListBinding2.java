/*
 * Gives access to a RecyclerView, a SwipeRefreshLayout and a Toolbar, and keeps three protected
 * model slots typed ListViewModel, ItemActions and DecorationModel. The constructor only stores
 * the views. The three abstract setters are how callers hand over the models; their
 * implementations are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshableListBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Which field each setter fills is left to the subclass. By parameter type,
     * setRecyclerPresenter takes the ListViewModel, setListPresenter the ItemActions and
     * setRefreshPresenter the DecorationModel.
     */
    protected app.list.ListViewModel refreshPresenter;
    protected app.list.ItemActions listPresenter;
    protected app.list.DecorationModel toolbarPresenter;

    protected RefreshableListBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    public abstract void setRecyclerPresenter(@Nullable app.list.ListViewModel RecyclerPresenter);
    public abstract void setListPresenter(@Nullable app.list.ItemActions ListPresenter);
    public abstract void setRefreshPresenter(@Nullable app.list.DecorationModel RefreshPresenter);

}
