/*
 * Binds a list screen to four variables and two ObservableBooleans; the screen has a toolbar
 * include, a swipe-to-refresh container, a RecyclerView and a floating button. Setters and
 * observable callbacks only OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, reads values for the groups whose masks match, then
 * writes to the views. Observables are re-registered in slots 1 and 2 on each relevant pass, so
 * swapping a source also swaps what is watched. The included toolbar binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrevik.R;

import adapters.ItemAdapter;
import app.databinding2.ViewBindings;
import app.list.ItemActions;
import app.list.ListViewModel;
import app.list.DecorationModel;
import app.list.AddClickListener;

public class ToolbarRefreshBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Six binding slots; the toolbar include sits inside the view at slot 1, and its binding
        // is stored at slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        VIEWS_WITH_IDS = null;
    }

    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout rootLayout;

    /**
     * Created once and retargeted each time the click handler is rebound.
     */
    private ToolbarRefreshBinding.ClickRunnable clickRunnable;
    /**
     * Remembers which scroll listener this binding added, so it can be removed before a new one is
     * attached.
     */
    private RecyclerView.OnScrollListener attachedScrollListener;

    // Bits: 0x1 toolbar, 0x2 refreshing, 0x4 loading, 0x8-0x40 variables, 0x80 everything.
    private long dirtyFlags = -1;

    public ToolbarRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since executeBindings runs it as part
        // of this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so the next pass reapplies
            // everything.
            dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 handles the toolbar binding, case 1 the refreshing observable and case 2 the
        // loading observable, matching the updateRegistration slots in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the whole-object change id; other property ids return false. Bit 0x1 is in
        // no mask tested by executeBindings; the toolbar is refreshed through executeBindingsOn at
        // the end instead.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Ids 2, 5, 9 and 7 map to the four setters; each setter ORs its own bit (0x8, 0x10, 0x20,
        // 0x40), so only the views depending on that variable are rebound.
        if (2 == variableId) {
            setViewModel((AddClickListener) variableValue);
        } else if (5 == variableId) {
            setAdapterSource((ListViewModel) variableValue);
        } else if (9 == variableId) {
            setRecyclerSource((DecorationModel) variableValue);
        } else if (7 == variableId) {
            setPagerSource((ItemActions) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddClickListener ViewModel) {
        // Stored in listViewModel; the click runnable, the button icon and the loading observable
        // all come from it.
        listViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setAdapterSource(ListViewModel AdapterSource) {
        adapterSource = AdapterSource;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPagerSource(ItemActions PagerSource) {
        pagerSource = PagerSource;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setRecyclerSource(DecorationModel RecyclerSource) {
        recyclerSource = RecyclerSource;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AddClickListener listViewModel = this.listViewModel;
        ListViewModel adapterSource = this.adapterSource;
        DecorationModel recyclerSource = this.recyclerSource;
        ItemActions pagerSource = this.pagerSource;

        android.graphics.drawable.Drawable buttonIcon = null;

        ToolbarRefreshBinding.ClickRunnable buttonClickRunnable = null;

        ObservableBoolean loading = null;

        boolean loadingValue = false;

        ItemAdapter adapter = null;
        RecyclerView.OnScrollListener recyclerHandler = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        ObservableBoolean refreshing = null;
        boolean refreshingValue = false;

        // 0x8c covers a new listViewModel (0x8), a loading change (0x4) or a full rebind. For
        // example, if only the loading observable fires, dirtyFlags is 0x4, so loading is re-read
        // here while the 0x88 block is skipped and the icon and click handler stay as they were.
        if ((dirtyFlags & 0x8cL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                if (listViewModel != null) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();
                    }
                    buttonClickRunnable = clickRunnable.setTarget(listViewModel);
                }

                if (listViewModel != null) {
                    buttonIcon = listViewModel.getTransferIcon();
                }
            }

            if (listViewModel != null) {
                loading = listViewModel.getLoading();
            }
            // Re-registering on each pass moves the listener to the current observable; passing
            // null drops the old registration.
            updateRegistration(2, loading);

            if (loading != null) {
                loadingValue = loading.get();
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if (adapterSource != null) {
                adapter = adapterSource.getAdapter();
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            if (recyclerSource != null) {
                recyclerHandler = recyclerSource.getScrollListener();
            }
        }
        // 0xc2 covers a new pagerSource (0x40), a refreshing change (0x2) or a full rebind; the
        // refresh listener sits under the narrower 0xc0, so a refreshing toggle alone does not
        // refetch it.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (pagerSource != null) {
                refreshing = pagerSource.getRefreshing();
            }
            updateRegistration(1, refreshing);

            if (refreshing != null) {
                refreshingValue = refreshing.get();
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                if (pagerSource != null) {
                    refreshListener = pagerSource.getOnRefreshListener();
                }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.refreshButton, buttonIcon);
            BindingAdapters.setOnClickRunnable(this.refreshButton, buttonClickRunnable);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ViewBindings.bindVisibility(this.refreshButton, loadingValue);
        }
        // The layout manager and loader colors depend on no variable, so they are set only on a
        // full rebind, first triggered by the constructor's invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers
                    .defaultLayout());
            BindingAdapters.setProgressBackgroundColor(this.swipeRefresh, R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.swipeRefresh, R.color.swipe_refresh_loader_color);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Removing the previous listener first keeps a replaced recyclerSource from leaving
            // its listener on the RecyclerView; a null handler leaves none attached.
            this.recyclerView.removeOnScrollListener(attachedScrollListener);
            attachedScrollListener = recyclerHandler;
            if (recyclerHandler != null) {
                this.recyclerView.addOnScrollListener(recyclerHandler);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.swipeRefresh.setRefreshing(refreshingValue);
        }
        // Runs unconditionally so the included toolbar applies its own pending bindings in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public static class ClickRunnable implements Runnable {
        private AddClickListener value;

        public ToolbarRefreshBinding.ClickRunnable setTarget(AddClickListener presenter) {
            value = presenter;
            // A null presenter yields null, so the button receives no runnable rather than one
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.onFabClicked();
        }
    }

    private ToolbarRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the toolbar, refreshing and loading slots handled by onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2], (app.databinding.ToolbarBinding) bindings[5]

        );
        this.refreshButton.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.coordinatorLayout =
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a contained binding so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

}
