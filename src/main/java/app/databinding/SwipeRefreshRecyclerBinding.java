/*
 * Binds a refreshable list screen, with a fab, a RecyclerView, a SwipeRefreshLayout and an
 * included toolbar, to four handler objects through dirty bits. Setters set one bit each and
 * request a rebind, and the header loading and item refreshing observables are registered in slots
 * 1 and 2 so their changes set bits 0x2 and 0x4. executeBindings applies only the blocks whose
 * masks hit the snapshot, then runs the toolbar binding's own pending work. hasPendingBindings and
 * invalidateAll also cover the toolbar binding, so both are kept in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ItemAdapter;
import app.databinding2.ViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.list.AddClickListener;
import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SwipeRefreshRecyclerBinding extends RefreshableListBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. The view in slot 1 includes the toolbar layout, whose binding is
        // placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"toolbar"},
                new int[]{5},
                new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = null;

    }

    // views
    private final RelativeLayout rootLayout;
    private RefreshRunnable mRefreshHandlerButtonRefreshKotlinJvmFunctionsFunction0;

    public SwipeRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 6 must match sIncludes, because the private constructor reads indexes
        // 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields. The coordinator comes from slot 0, the refresh layout, list
        // and fab from slots 2 to 4, and the toolbar binding from slot 5.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (ToolbarBinding) bindings[5]
        );
        this.fab.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too, even when this binding's
        // own flags are clear.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, the full-rebind bit, which every mask in executeBindings includes.
            mDirtyFlags = 128;
        }
        // The toolbar is invalidated as well, so a full rebind reaches the included layout.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers slot 1 with the header loading observable and slot 2 with the
        // item refreshing observable.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRefreshingState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshingState(ObservableBoolean RefreshingState, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when set; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(ToolbarBinding ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 4, 1, 6 or 8 returns false.
        if (4 == variableId) {
            setRefreshHandler((ListViewModel) variable);
        }
        else if (1 == variableId) {
            setHeaderHandler((AddClickListener) variable);
        }
        else if (6 == variableId) {
            setItemHandler((ItemActions) variable);
        }
        else if (8 == variableId) {
            setFooterViewModel((DecorationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshHandler(ListViewModel RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            // Bit 0x8 triggers only the adapter block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHeaderHandler(AddClickListener HeaderHandler) {
        this.mHeaderHandler = HeaderHandler;
        synchronized(this) {
            // Bit 0x10 refreshes the fab icon, click runnable and visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemHandler(ItemActions ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            // Bit 0x20 covers both the refresh listener and the refreshing state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFooterViewModel(DecorationModel FooterHandler) {
        this.mFooterHandler = FooterHandler;
        synchronized(this) {
            // Stored in mFooterHandler; bit 0x40 drives the list's scroll listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags set after this snapshot and clear are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean loadingStateGet = false;
        ListViewModel refreshHandler = mRefreshHandler;
        boolean refreshingStateGet = false;
        AddClickListener headerHandler = mHeaderHandler;
        ItemActions itemHandler = mItemHandler;
        DecorationModel footerHandler = mFooterHandler;
        RecyclerView.OnScrollListener footerHandlerScrollListener = null;
        ItemAdapter refreshHandlerAdapter = null;
        Drawable fab_placeholder = null;
        ObservableBoolean headerHandlerLoading = null;
        ObservableBoolean itemHandlerRefreshing = null;
        SwipeRefreshRecyclerBinding.RefreshRunnable refreshHandlerButtonRefreshKotlinJvmFunctionsFunction0 = null;
        SwipeRefreshLayout.OnRefreshListener itemHandlerRefreshListener = null;

        // 0x88 combines the refresh handler bit and a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {
            if (refreshHandler != null) {
                refreshHandlerAdapter = refreshHandler.getAdapter();
            }
        }
        // 0x92 combines the loading observable (0x2), the header handler (0x10) and a full rebind.
        // For example, if only the loading value flips, dirtyFlags is 0x2: visibility is
        // reapplied, but the 0x90 icon and click block is skipped.
        if ((dirtyFlags & 0x92L) != 0) {
            if (headerHandler != null) {
                headerHandlerLoading = headerHandler.getLoading();
            }

            // Re-points slot 1 at the current observable; null drops the old listener.
            updateRegistration(1, headerHandlerLoading);

            if (headerHandlerLoading != null) {
                loadingStateGet = headerHandlerLoading.get();
            }
            if ((dirtyFlags & 0x90L) != 0) {
                if (headerHandler != null) {
                    // When there is no header handler, fab_placeholder stays null and the fab's
                    // drawable is cleared.
                    fab_placeholder = headerHandler.getTransferIcon();

                    // The runnable is created once and reused; withTarget only changes its target.
                    if (mRefreshHandlerButtonRefreshKotlinJvmFunctionsFunction0 == null) {
                        mRefreshHandlerButtonRefreshKotlinJvmFunctionsFunction0 = new SwipeRefreshRecyclerBinding.RefreshRunnable();
                    }
                    refreshHandlerButtonRefreshKotlinJvmFunctionsFunction0 = mRefreshHandlerButtonRefreshKotlinJvmFunctionsFunction0.withTarget(headerHandler);
                }
            }
        }
        // 0xa4 combines the refreshing observable (0x4), the item handler (0x20) and a full
        // rebind. The inner 0xa0 test leaves out 0x4, so the listener is replaced only when the
        // handler changes.
        if ((dirtyFlags & 0xa4L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (itemHandler != null) {
                    itemHandlerRefreshListener = itemHandler.getOnRefreshListener();
                }
            }
            if (itemHandler != null) {
                itemHandlerRefreshing = itemHandler.getRefreshing();
            }

            // Slot 2 routes later refreshing changes to onChangeLoadingState and bit 0x4.
            updateRegistration(2, itemHandlerRefreshing);

            if (itemHandlerRefreshing != null) {
                refreshingStateGet = itemHandlerRefreshing.get();
            }
        }
        // 0xc0 combines the footer handler bit and a full rebind; a null footer passes a null
        // scroll listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (footerHandler != null) {
                footerHandlerScrollListener = footerHandler.getScrollListener();
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.fab, fab_placeholder);
            BindingAdapters.setOnClickRunnable(this.fab, refreshHandlerButtonRefreshKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            ViewBindings.bindVisibility(this.fab, loadingStateGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Applied only on a full rebind, since these values depend on no handler.
            BindingAdapters.setLayoutManagerFromFactory(this.list, LayoutManagers.defaultLayout());
            BindingAdapters.setProgressBackgroundColor(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_color);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.list, refreshHandlerAdapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setScrollListener(this.list, footerHandlerScrollListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.refreshLayout.setOnRefreshListener(itemHandlerRefreshListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Uses the wider 0xa4 mask, so a refreshing-value flip alone updates the spinner.
            this.refreshLayout.setRefreshing(refreshingStateGet);
        }
        // Runs the toolbar binding's pending bindings on every pass, after this binding's own
        // views are updated.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBar
        flag 1 (0x2L): headerHandler.getLoading()
        flag 2 (0x4L): itemHandler.getRefreshing()
        flag 3 (0x8L): refreshHandler
        flag 4 (0x10L): headerHandler
        flag 5 (0x20L): itemHandler
        flag 6 (0x40L): footerHandler
        flag 7 (0x80L): all
    flag mapping end*/
    public static class RefreshRunnable implements Runnable {
        private AddClickListener value;
        /**
         * Returns null for a null target, so the fab receives no runnable rather than one with no
         * handler to call.
         */
        public RefreshRunnable withTarget(AddClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the fab click to the header handler's onFabClicked.
            this.value.onFabClicked();
        }
    }
}
