/*
 * Abstract data-binding base for a list screen. It holds the included toolbar's binding, an add
 * button, a RecyclerView and a SwipeRefreshLayout, plus four layout variables that subclasses set
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

public abstract class FragmentListBinding extends androidx.databinding.ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Each variable starts as null, and this class never assigns them.
     */
    protected app.list.AddClickListener mAddListener;
    protected app.list.ListViewModel mRefreshListener;
    protected app.list.ItemActions mItemListener;
    protected app.list.DecorationModel mSwipeListener;

    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    /**
     * Each setter replaces one variable; how the new value reaches the views is left to the
     * subclass.
     */
    public abstract void setAddListener(app.list.AddClickListener addListener);

    public abstract void setRefreshListener(app.list.ListViewModel refreshListener);

    public abstract void setItemListener(app.list.ItemActions itemListener);

    public abstract void setSwipeListener(app.list.DecorationModel swipeListener);

}
