/*
 * Binds a root RelativeLayout that holds a swipe-refresh layout, a recycler view and an included
 * toolbar to three variables. A ListViewModel supplies the adapter, an ItemActions supplies the
 * refresh listener and an observable refreshing flag, and a DecorationModel supplies a scroll
 * listener. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock and applies only the values whose bit, or the initial-bind bit,
 * is set. The observed refreshing flag reports its changes through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;
import adapters.ItemAdapter;

public class ButtonGroupBinding2 extends RecyclerRefreshBinding2 {

    /**
     * In the view at slot 0, the root, the include tagged "toolbar" fills slot 3 with the toolbar
     * layout's binding; 4 is the number of slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.torrevik.R.layout.toolbar});
        // No view is found by id alone; every slot comes from a binding tag or the include.
        sViewsWithIds = null;
    }
    private final RelativeLayout rootView;
    // bit 0: toolbar, bit 1: refreshing state, bit 2: adapterSource,
    // bit 3: refreshSource, bit 4: emptyStateSource, bit 5: initial bind
    private long mDirtyFlags = -1;

    public ButtonGroupBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills four slots: 0 root, 1 swipe-refresh layout, 2 recycler
        // view, 3 toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for the toolbar binding and id 1 for the
        // refreshing flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (ToolbarBinding) bindings[3]
            );
        // Clears the tags that marked these views as bound, once the views are resolved.
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the initial-bind
                // bit. Every mask in executeBindings includes 0x20, so the next pass reapplies all
                // values.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4, 6 and 8 match those the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller learns this binding has no such variable.
        if (4 == variableId) {
            setAdapterSource((ListViewModel) variable);
        }
        else if (6 == variableId) {
            setRefreshSource((ItemActions) variable);
        }
        else if (8 == variableId) {
            setEmptyStateSource((DecorationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapterSource(ListViewModel AdapterSource) {
        this.adapterSource = AdapterSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property listeners are told now, but the views change only later, in executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRefreshSource(ItemActions RefreshSource) {
        this.refreshSource = RefreshSource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result reports a real change and lets the library schedule a rebind; only field
        // id 0 of either local field counts.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags inside the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshSourceEnabled = false;
        ListViewModel adapterSource = this.adapterSource;
        ItemActions refreshSource = this.refreshSource;
        DecorationModel emptyStateSource = this.emptyStateSource;
        RecyclerView.OnScrollListener emptyStateSourceGetRecyclerViewOnScrollListener = null;
        ItemAdapter adapterSourceAdapter = null;
        SwipeRefreshLayout.OnRefreshListener refreshSourceSwipeRefresh = null;

        // 0x24 is the adapterSource bit plus the initial-bind bit; a null adapterSource leaves the
        // adapter null, and that null is still applied below.
        if ((dirtyFlags & 0x24L) != 0) {
                if (adapterSource != null) {
                    // read adapterSource.adapter
                    adapterSourceAdapter = adapterSource.getAdapter();
                }
        }
        // 0x2a covers the refreshing-flag, refreshSource and initial-bind bits. The listener is
        // read only under 0x28, so a flip of the flag alone updates the spinner without touching
        // the listener.
        if ((dirtyFlags & 0x2aL) != 0) {
                if ((dirtyFlags & 0x28L) != 0) {
                    if (refreshSource != null) {
                        refreshSourceSwipeRefresh = refreshSource.getOnRefreshListener();
                    }
                }
                ObservableBoolean refreshSourceEnabledGet = null;
                if (refreshSource != null) {
                    refreshSourceEnabledGet = refreshSource.getRefreshing();
                }
                // Points local field 1 at the current refreshing ObservableBoolean, or stops
                // observing when it is null. A later flip then sets bit 1 through onFieldChange.
                // For example, a new refreshSource sets bit 3, so both its listener and its flag
                // are read and the new flag is registered.
                updateRegistration(1, refreshSourceEnabledGet);
                if (refreshSourceEnabledGet != null) {
                    refreshSourceEnabled = refreshSourceEnabledGet.get();
                }
        }
        // 0x30 is the emptyStateSource bit plus the initial-bind bit.
        if ((dirtyFlags & 0x30L) != 0) {
                if (emptyStateSource != null) {
                    emptyStateSourceGetRecyclerViewOnScrollListener = emptyStateSource.getScrollListener();
                }
        }
        // The layout manager and loader colours depend on no variable, so they are set only on the
        // initial bind.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
            BindingAdapters.setProgressBackgroundColor(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_color);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, adapterSourceAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener is skipped rather than passed to the recycler view.
            if (emptyStateSourceGetRecyclerViewOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(emptyStateSourceGetRecyclerViewOnScrollListener);
            }
        }
        // Applied even when null, which clears any earlier refresh listener.
        if ((dirtyFlags & 0x28L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshSourceSwipeRefresh);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.swipeRefresh.setRefreshing(refreshSourceEnabled);
        }
        // Runs the included toolbar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Sets bit 4 and notifies id 8; the scroll listener is read from the model only in the next
     * executeBindings.
     */
    public void setEmptyStateSource(DecorationModel EmptyStateSource) {
        this.emptyStateSource = EmptyStateSource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
