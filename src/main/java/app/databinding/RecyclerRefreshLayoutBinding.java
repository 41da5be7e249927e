/*
 * Binds three models to a LinearLayout that holds a SwipeRefreshLayout and a RecyclerView. The
 * header model supplies the RecyclerView adapter, the list model the refresh listener and an
 * ObservableBoolean refreshing flag, and the footer model a scroll listener. The setters mark bits
 * 0x2, 0x4 and 0x8, a change in the observed refreshing flag marks 0x1, and invalidateAll marks
 * 0x10. executeBindings reads only what the set bits require, applies the layout manager and
 * loader colours on a full rebind only, and updates the refresh spinner whenever the list model or
 * its flag changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;
import adapters.ItemAdapter;

public class RecyclerRefreshLayoutBinding extends SwipeListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // One bit per observable and variable; 0x10 requests a full rebind
    private long dirtyFlags = -1;

    public RecyclerRefreshLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 3 mapped views: the container at index 0, the refresh layout at 1 and the recycler at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RecyclerRefreshLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the refreshing flag, registered in slot 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRefreshingFlag(ObservableBoolean Refreshing, int fieldId) {
        // Field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 4, 6 and 8 go to the header, list and footer models; any other id returns
        // false with no flags changed.
        if (4 == variableId) {
            setHeaderModel((ListViewModel) variable);
        } else if (6 == variableId) {
            setListModel((ItemActions) variable);
        } else if (8 == variableId) {
            setFooterModel((DecorationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderModel(ListViewModel HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListModel(ItemActions ListModel) {
        this.mListModel = ListModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFooterModel(DecorationModel FooterModel) {
        this.mFooterModel = FooterModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel headerModel = this.mHeaderModel;
        boolean RefreshingGet = false;
        ItemAdapter headerModelGetAdapter = null;
        ItemActions listModel = this.mListModel;
        RecyclerView.OnScrollListener footerModelGetContentScrollListener = null;
        SwipeRefreshLayout.OnRefreshListener listModelGetOnRefreshListener = null;
        ObservableBoolean listModelGetRefreshing = null;
        DecorationModel footerModel = this.mFooterModel;

        // 0x12 is the header model bit or full rebind, the only cases where the adapter can
        // differ.
        if ((dirtyFlags & 0x12L) != 0) {
            if (headerModel != null) {
                headerModelGetAdapter = headerModel.getAdapter();
            }
        }
        // 0x15 is full rebind, list model or flag change. The refresh listener is needed only for
        // the first two (0x14), but the flag is re-read in all three. For example, when only the
        // flag toggles, the flags are 0x1, the listener is left alone and setRefreshing gets the
        // new value.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                if (listModel != null) {
                    listModelGetOnRefreshListener = listModel.getOnRefreshListener();
                }
            }
            if (listModel != null) {
                listModelGetRefreshing = listModel.getRefreshing();
            }
            // Registration runs even when the list model is null, so slot 0 follows the current
            // list model's flag.
            updateRegistration(0, listModelGetRefreshing);

            if (listModelGetRefreshing != null) {
                RefreshingGet = listModelGetRefreshing.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (footerModel != null) {
                footerModelGetContentScrollListener = footerModel.getScrollListener();
            }
        }
        // The layout manager and loader colours depend on no model, so they are set only on a full
        // rebind, which the constructor requests through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
            // Colour resource ids are handed to BindingAdapters as they are, with no lookup here.
            BindingAdapters.setProgressBackgroundColor(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_color);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, headerModelGetAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setScrollListener(this.recyclerView, footerModelGetContentScrollListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.refreshLayout.setOnRefreshListener(listModelGetOnRefreshListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list model or a null flag leaves RefreshingGet false, so the spinner is
            // turned off.
            this.refreshLayout.setRefreshing(RefreshingGet);
        }
    }

}
