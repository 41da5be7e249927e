/*
 * Binds a coordinator screen's floating action button, RecyclerView and SwipeRefreshLayout to four
 * handler objects. Each setter stores its handler, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the bits, clears them and pushes onto the
 * views only the values whose bits are set. Two ObservableBoolean values, the header handler's
 * loading state and the item handler's refreshing state, are registered as local fields 0 and 1,
 * so their changes arrive through onFieldChange and set bits 0x1 and 0x2. Bit 0x40 marks a full
 * rebind, which also applies the fixed layout manager and the refresh colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ItemAdapter;
import app.databinding2.ViewBindings;
import app.list.ItemActions;
import app.list.ListViewModel;
import app.list.DecorationModel;
import app.list.AddClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CoordinatorRefreshBinding extends FragmentListRulesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Cached click runnable, created on first need and then retargeted through withTarget on each
     * rebind instead of being allocated again.
     */
    private ButtonRefreshRunnable mHeaderHandlerButtonRefreshKotlinJvmFunctionsFunction0;

    public CoordinatorRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into a four-slot array. Slot 0 is the coordinator layout and
        // slots 1 to 3 hold the refresh layout, the list and the fab, as the private constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoordinatorRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields, matching the registration slots 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Clears the tags that mapBindings read to locate each view, so those views end up with no
        // tag.
        this.fab.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies every view property.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is only read or written under this lock, which is shared by the setters, the
        // observable callbacks and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the full-rebind bit. It is assigned rather than ORed, but every mask
            // tested in executeBindings includes 0x40, so every block still runs.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the header handler's loading observable and slot 1 the item handler's
        // refreshing observable, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshingState(ObservableBoolean RefreshingState, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when its value is set. Any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id other than the four listed returns false, telling the caller this
        // binding has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setHeaderHandler((AddClickListener) variable);
        }
        else if (5 == variableId) {
            setFooterHandler((ListViewModel) variable);
        }
        else if (9 == variableId) {
            setFooterViewModel((DecorationModel) variable);
        }
        else if (7 == variableId) {
            setItemHandler((ItemActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderHandler(AddClickListener HeaderHandler) {
        this.mHeaderHandler = HeaderHandler;
        synchronized(this) {
            // Bit 0x4 makes executeBindings refresh the fab icon, click runnable and visibility
            // from the new header handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFooterHandler(ListViewModel FooterHandler) {
        this.mFooterHandler = FooterHandler;
        synchronized(this) {
            // Bit 0x8 triggers only the adapter block in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItemHandler(ItemActions ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            // Bit 0x20 covers both the refresh listener and the refreshing state, since both come
            // from the item handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setFooterViewModel(DecorationModel FooterHandler) {
        // Stored in mActionHandler; bit 0x10 drives the list's scroll listener.
        this.mActionHandler = FooterHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so flags set after this point
        // wait for the next pass instead of being lost. For example, after only setItemHandler,
        // dirtyFlags is 0x20: the 0x62 and 0x60 blocks run, while 0x45, 0x48 and 0x50 are skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddClickListener headerHandler = mHeaderHandler;
        android.graphics.drawable.Drawable headerHandlerGetIconRes = null;
        boolean headerHandlerLoadingStateGet = false;
        ObservableBoolean headerHandlerLoading = null;
        RecyclerView.OnScrollListener actionHandlerScrollListener = null;
        ListViewModel footerHandler = mFooterHandler;
        DecorationModel actionHandler = mActionHandler;
        CoordinatorRefreshBinding.ButtonRefreshRunnable headerHandlerButtonRefreshKotlinJvmFunctionsFunction0 = null;
        SwipeRefreshLayout.OnRefreshListener itemHandlerRefreshListener = null;
        ItemAdapter footerHandlerAdapter = null;
        ItemActions itemHandler = mItemHandler;
        boolean itemHandlerLoadingStateGet = false;
        ObservableBoolean itemHandlerLoading = null;

        // 0x45 combines the loading observable (0x1), the header handler (0x4) and a full rebind
        // (0x40).
        if ((dirtyFlags & 0x45L) != 0) {
            if (headerHandler != null) {
                headerHandlerLoading = headerHandler.getLoading();
            }

            // Re-points observer slot 0 at the current observable. Passing null drops the old
            // listener, so a replaced or removed header handler stops driving the fab.
            updateRegistration(0, headerHandlerLoading);

            if (headerHandlerLoading != null) {
                headerHandlerLoadingStateGet = headerHandlerLoading.get();
            }
            // Without a handler, headerHandlerGetIconRes stays null and is still passed to
            // setImageDrawable.
            if ((dirtyFlags & 0x44L) != 0) {
                // Icon and runnable are recomputed only when the handler itself changed (0x4) or
                // on a full rebind, not when only its loading value flipped.
                if (headerHandler != null) {
                    headerHandlerGetIconRes = headerHandler.getTransferIcon();
                    if (mHeaderHandlerButtonRefreshKotlinJvmFunctionsFunction0 == null) {
                        mHeaderHandlerButtonRefreshKotlinJvmFunctionsFunction0 = new CoordinatorRefreshBinding.ButtonRefreshRunnable();
                    }
                    // withTarget returns the cached runnable because headerHandler is non-null
                    // here; with no handler the local stays null and the fab gets no click
                    // runnable.
                    headerHandlerButtonRefreshKotlinJvmFunctionsFunction0 = mHeaderHandlerButtonRefreshKotlinJvmFunctionsFunction0.withTarget(headerHandler);
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if (footerHandler != null) {
                footerHandlerAdapter = footerHandler.getAdapter();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (actionHandler != null) {
                actionHandlerScrollListener = actionHandler.getScrollListener();
            }
        }
        // 0x62 combines the refreshing observable (0x2), the item handler (0x20) and a full
        // rebind. The inner 0x60 test leaves out 0x2, so a change in the refreshing value alone
        // does not replace the listener.
        if ((dirtyFlags & 0x62L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemHandler != null) {
                    itemHandlerRefreshListener = itemHandler.getOnRefreshListener();
                }
            }
            if (itemHandler != null) {
                itemHandlerLoading = itemHandler.getRefreshing();
            }

            // Observer slot 1, which routes later changes to onChangeLoadingState and bit 0x2.
            updateRegistration(1, itemHandlerLoading);

            if (itemHandlerLoading != null) {
                itemHandlerLoadingStateGet = itemHandlerLoading.get();
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fab, headerHandlerGetIconRes);
            BindingAdapters.setOnClickRunnable(this.fab, headerHandlerButtonRefreshKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Visibility follows the loading value, which stays false when there is no handler or
            // no observable.
            ViewBindings.bindVisibility(this.fab, headerHandlerLoadingStateGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind, because these values do not depend on any handler.
            BindingAdapters.setLayoutManagerFromFactory(this.list, LayoutManagers.defaultLayout());
            BindingAdapters.setProgressBackgroundColor(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.refreshLayout, com.torrevik.R.color.swipe_refresh_loader_color);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null footer handler passes a null adapter.
            BindingAdapters.setRecyclerAdapter(this.list, footerHandlerAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setScrollListener(this.list, actionHandlerScrollListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Set only when the item handler changed, matching the 0x60 test above.
            this.refreshLayout.setOnRefreshListener(itemHandlerRefreshListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs for the wider 0x62 mask, so a refreshing-state flip alone (0x2) still updates
            // the spinner.
            this.refreshLayout.setRefreshing(itemHandlerLoadingStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerHandler.getLoading()
        flag 1 (0x2L): itemHandler.getLoading()
        flag 2 (0x4L): headerHandler
        flag 3 (0x8L): footerHandler
        flag 4 (0x10L): actionHandler
        flag 5 (0x20L): itemHandler
        flag 6 (0x40L): all
    flag mapping end*/
    public static class ButtonRefreshRunnable implements Runnable {
        /**
         * Target handler that run forwards the fab click to.
         */
        private AddClickListener value;
        /**
         * Returns null for a null target, so the fab receives no runnable instead of one whose run
         * would have no target.
         */
        public ButtonRefreshRunnable withTarget(AddClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Delegates the click to the handler's onFabClicked.
            this.value.onFabClicked();
        }
    }
}
