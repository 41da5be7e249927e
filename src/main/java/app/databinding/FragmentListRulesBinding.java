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

import app.rules.PortfolioGoal;
import app.rules.PortfolioItem;
import app.rules.RulesActions;
import app.rules.RulesHeaderActions;

/**
 * Binding base for the rules list layout. Concrete subclasses supply the handler setters, and
 * actionHandler has no setter here.
 */
public abstract class FragmentListRulesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    protected RulesHeaderActions mHeaderHandler;
    protected PortfolioGoal mItemHandler;
    protected PortfolioItem mFooterHandler;
    protected RulesActions mActionHandler;

    protected FragmentListRulesBinding(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHeaderHandler(@Nullable RulesHeaderActions headerHandler);

    public abstract void setFooterHandler(@Nullable PortfolioItem footerHandler);

    public abstract void setItemHandler(@Nullable PortfolioGoal itemHandler);

    @NonNull
    public static FragmentListRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component registered through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit binding component. The three-argument form uses the default
     * one.
     */
    @NonNull
    @Deprecated
    public static FragmentListRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds whichever subclass is mapped to fragment_list_rules. The cast
        // holds only while that layout maps to this type.
        return (FragmentListRulesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_list_rules, root, attachToRoot, bindingComponent);
    }
}
