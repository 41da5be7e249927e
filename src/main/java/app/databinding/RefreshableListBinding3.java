/*
 * Binds a pull-to-refresh list screen to three presenter objects. A ListViewModel supplies the
 * RecyclerView adapter, an ItemActions supplies the refresh listener and the observable refreshing
 * state, and a DecorationModel supplies a scroll listener. Each setter stores its object, sets its
 * own dirty bit and requests a pass; changes to the refreshing ObservableBoolean come back through
 * onFieldChange as bit 1. executeBindings snapshots and clears the bits, re-reads only what the
 * set bits cover, and writes the results into the RecyclerView and SwipeRefreshLayout. The layout
 * manager and color scheme are written only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;
import adapters.ItemAdapter;

/**
 * Dirty bits are 1 for the refreshing observable, 2 for setRecyclerPresenter, 4 for
 * setListPresenter, 8 for setRefreshPresenter and 16 for a full invalidation.
 */
public class RefreshableListBinding3 extends RefreshableListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the toolbar is found by id, into slot 3. Slots 0 to 2 (root, refresh layout,
        // recycler view) come from binding tags.
        viewIds.put(com.torrevik.R.id.toolbar, 3);
    }

    // views

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16.
     */
    private long dirtyFlags = -1L;

    public RefreshableListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) appears in every mask in executeBindings, so it alone causes every read
            // and every view write, including the one-time layout manager and color setup.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Bit 1 matches only mask 0x15, so a flip of refreshing re-reads it and calls setRefreshing
     * without touching the adapter, listeners or layout manager.
     */
    private boolean onChangeRefreshing(ObservableBoolean object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // The only local id is 0, the refreshing observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 4, 6 and 8 map to the three setters. A value of the wrong type throws
        // ClassCastException from the cast, and any other id returns false.
        if (4 == variableId) {
            setRecyclerPresenter((ListViewModel) variable);
        }
        else if (6 == variableId) {
            setListPresenter((ItemActions) variable);
        }
        else if (8 == variableId) {
            setRefreshPresenter((DecorationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerPresenter(ListViewModel RecyclerPresenter) {
        // Stored in refreshPresenter, which executeBindings reads as the ListViewModel that
        // supplies the adapter.
        this.refreshPresenter = RecyclerPresenter;
        synchronized(this) {
            // Bit 2 matches only mask 0x12, so just the adapter is re-read and set.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListPresenter(ItemActions ListPresenter) {
        this.listPresenter = ListPresenter;
        synchronized(this) {
            // Bit 4 matches 0x14 and 0x15, so a new ItemActions replaces the refresh listener and
            // re-registers and re-reads the refreshing observable.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setRefreshPresenter(DecorationModel RefreshPresenter) {
        // Stored in toolbarPresenter. Bit 8 matches only mask 0x18, which re-reads its scroll
        // listener.
        this.toolbarPresenter = RefreshPresenter;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that bits set during the writes below survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean refreshPresenterRefreshing = false;
        SwipeRefreshLayout.OnRefreshListener listPresenterOnRefreshListener = null;
        ListViewModel refreshPresenter = this.refreshPresenter;
        ItemActions listPresenter = this.listPresenter;
        ItemAdapter<?> refreshPresenterGetAdapter = null;
        DecorationModel toolbarPresenter = this.toolbarPresenter;
        RecyclerView.OnScrollListener toolbarPresenterGetScrollListener = null;
        ObservableBoolean refreshPresenterRefreshingGet = null;

        if (((dirtyFlags & 0x12) != 0)) {

            if (refreshPresenter != null) {
                // read refreshPresenter.getAdapter()
                refreshPresenterGetAdapter = refreshPresenter.getAdapter();
            }
        }
        if (((dirtyFlags & 0x15) != 0)) {

            // The listener is re-read only for a new ItemActions or a full invalidation (0x14). A
            // refreshing change alone leaves it null, but it is never written then, because
            // setOnRefreshListener below tests the same 0x14 mask.
            if (((dirtyFlags & 0x14) != 0)) {

                if (listPresenter != null) {
                    // read listPresenter.getOnRefreshListener()
                    listPresenterOnRefreshListener = listPresenter.getOnRefreshListener();
                }
            }

                if (listPresenter != null) {
                    // read listPresenter.getRefreshing()
                    refreshPresenterRefreshingGet = listPresenter.getRefreshing();
                }
            // The refreshing observable comes from listPresenter, and registering it under local
            // id 0 sends its later changes to onChangeRefreshing. With no listPresenter, null is
            // registered and refreshing stays false.
            updateRegistration(0, refreshPresenterRefreshingGet);


                if (refreshPresenterRefreshingGet != null) {
                    // read listPresenter.getRefreshing().get()
                    refreshPresenterRefreshing = refreshPresenterRefreshingGet.get();
                }
        }
        if (((dirtyFlags & 0x18) != 0)) {


                if (toolbarPresenter != null) {
                    // read toolbarPresenter.getScrollListener()
                    toolbarPresenterGetScrollListener = toolbarPresenter.getScrollListener();
                }
        }
        // Only a full invalidation (bit 16) installs the default layout manager and the
        // R.color.accent color scheme; no setter or observable sets this bit.
        if ((dirtyFlags & 0x10) != 0) {

            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
            BindingAdapters.setColorSchemeColors(this.refreshLayout, com.torrevik.R.color.accent);
        }
        if ((dirtyFlags & 0x12) != 0) {

            BindingAdapters.setRecyclerAdapter(this.recyclerView, refreshPresenterGetAdapter);
        }
        if ((dirtyFlags & 0x18) != 0) {

            // A null scroll listener is skipped; a non-null one is added each time mask 0x18
            // matches.
            if (toolbarPresenterGetScrollListener != null) {
                this.recyclerView.addOnScrollListener(toolbarPresenterGetScrollListener);
            }
        }
        if ((dirtyFlags & 0x14) != 0) {

            this.refreshLayout.setOnRefreshListener(listPresenterOnRefreshListener);
        }
        // Example: refreshing becomes true, so dirtyFlags is 0x01. 0x15 matches and
        // setRefreshing(true) runs, while 0x10, 0x12, 0x14 and 0x18 all fail.
        if ((dirtyFlags & 0x15) != 0) {

            this.refreshLayout.setRefreshing(refreshPresenterRefreshing);
        }
    }

    private RefreshableListBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local observable slot. Slots 2, 1 and 3 become the recycler view, the refresh layout
        // and the toolbar.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Kept last, after all fields are set, since the pass it requests writes into recyclerView
        // and refreshLayout.
        invalidateAll();
    }
}
