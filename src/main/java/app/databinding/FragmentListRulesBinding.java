/*
 * Abstract binding for the fragment_list_rules layout that exposes its floating action button,
 * RecyclerView and SwipeRefreshLayout, and declares setters for the header, footer and item
 * handlers. Both inflate methods go through ViewDataBinding.inflateInternal. A concrete subclass
 * supplies the setters and the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrevik.R;

import app.list.ItemActions;
import app.list.ListViewModel;
import app.list.DecorationModel;
import app.list.AddClickListener;

public abstract class FragmentListRulesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Protected so that a subclass's setters can store the handlers and its binding pass can read
     * them.
     */
    protected AddClickListener mHeaderHandler;
    protected ItemActions mItemHandler;
    protected ListViewModel mFooterHandler;
    protected DecorationModel mActionHandler;

    protected FragmentListRulesBinding(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHeaderHandler(@Nullable AddClickListener headerHandler);

    public abstract void setFooterHandler(@Nullable ListViewModel footerHandler);

    public abstract void setItemHandler(@Nullable ItemActions itemHandler);

    @NonNull
    public static FragmentListRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast holds only because
        // that layout's binding class extends this type.
        return (FragmentListRulesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_list_rules, root, attachToRoot, bindingComponent);
    }
}
