/*
 * Abstract binding for a list screen with a floating action button, a RecyclerView, a
 * SwipeRefreshLayout, a CoordinatorLayout and an included toolbar layout. It keeps the handler
 * fields that a concrete subclass fills through the abstract setters and reads when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.list.AddClickListener;
import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;

public abstract class RefreshableListBinding4 extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Binding of the included toolbar layout, so its views are reached through this object rather
     * than looked up separately.
     */
    @NonNull
    public final ToolbarBinding includedBar;
    /**
     * Protected so that a subclass's setters can store the handlers here and its binding pass can
     * read them.
     */
    protected AddClickListener mHeaderHandler;
    protected ListViewModel mRefreshHandler;
    protected ItemActions mItemHandler;
    protected DecorationModel mFooterHandler;

    protected RefreshableListBinding4(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView list, SwipeRefreshLayout refreshLayout,
            CoordinatorLayout coordinatorLayout, ToolbarBinding includedBar) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.includedBar = includedBar;
    }

    public abstract void setHeaderHandler(@Nullable AddClickListener headerHandler);

    public abstract void setRefreshHandler(@Nullable ListViewModel refreshHandler);

    public abstract void setItemHandler(@Nullable ItemActions itemHandler);
}
