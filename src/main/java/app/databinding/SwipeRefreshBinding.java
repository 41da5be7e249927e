/*
 * Concrete binding for a list screen with a swipe-to-refresh RecyclerView, a floating add button
 * and an included toolbar. Each of the four listener variables sets its own dirty bit and requests
 * a rebind. executeBindings takes a snapshot of the bits, clears them, and calls only the getters
 * whose inputs changed, then pushes the results onto the views. Two ObservableBoolean values are
 * registered as local fields 1 and 2, so their changes come back through onFieldChange. The nested
 * toolbar binding receives the pending checks, invalidation and execution as well.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import adapters.ItemAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.list.AddClickListener;
import app.list.DecorationModel;
import app.list.ItemActions;
import app.list.ListViewModel;
import app.databinding2.ViewBindings;

public class SwipeRefreshBinding extends FragmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the CoordinatorLayout root, 1 the RelativeLayout container, 2 to 4 the
        // swipe layout, list and add button, and 5 the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The container at index 1 includes the toolbar layout, and mapBindings stores the
        // resulting binding at index 5, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(1
                , new String[] {"toolbar"}
                , new int[] {5}
                , new int[] {com.torrevik.R.layout.toolbar});
        // No lookup table by id, because every view in the bindings array is found through the
        // tags mapBindings reads.
        sViewsWithIds = null;
    }
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final RelativeLayout container;
    /**
     * Click runnable for the add button. It is created on the first pass that has an add listener
     * and reused afterwards.
     */
    @Nullable
    private RefreshRunnable refreshAction;
    /**
     * Dirty bits: 0x1 toolbar, 0x2 local field 1, 0x4 local field 2, 0x8 refresh listener, 0x10
     * add listener, 0x20 item listener, 0x40 swipe listener, 0x80 full invalidation. It starts all
     * set, and invalidateAll in the constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public SwipeRefreshBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root,
                SwipeRefreshBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // 3 is the count of local fields tracked by onFieldChange: the toolbar at 0 and the two
        // ObservableBoolean values at 1 and 2.
        super(bindingComponent,
                root, 3
                , (FloatingActionButton) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (ToolbarBinding) bindings[5]
        );
        // Clears the tags mapBindings used to find these views, so the tags cannot be mistaken for
        // bindings later.
        this.addButton.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        // Registers the toolbar as a child binding, so it follows this binding's lifecycle owner
        // and rebinding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar keeps its own flags and its own
        // synchronization.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x80, so setting only this bit makes
            // the next pass refresh every view property.
            mDirtyFlags = 0x80L;
        }
        // Invalidates the nested toolbar too, so both bindings are fully rebound together.
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the catch-all property id, which an ObservableBoolean reports
                // whenever its value changes. Other ids are ignored by the handlers below.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                // Local field 1 is registered with the value from addListener.getLoading. Its
                // change sets bit 0x2, which only the add button visibility mask 0x92 reacts to.
                return onChangeBusyState((ObservableBoolean) object, fieldId);
            case 2 :
                // Local field 2 is registered with the value from itemListener.getRefreshing. Its
                // change sets bit 0x4, which only the refreshing mask 0xa4 reacts to.
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusyState(ObservableBoolean BusyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock. A setter called during the pass sets
            // bits for a later pass, and those bits are not wiped by this one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListViewModel refreshListener = mRefreshListener;
        AddClickListener addListener = mAddListener;
        ItemActions itemListener = mItemListener;
        DecorationModel swipeListener = mSwipeListener;
        Drawable addButtonAddBtnIcon = null;
        ItemAdapter refreshListenerAdapter = null;
        RefreshRunnable addButtonClickAddClick = null;
        RecyclerView.OnScrollListener swipeListenerOnScrollListener = null;
        SwipeRefreshLayout.OnRefreshListener itemListenerRefresh = null;
        ObservableBoolean loadingStateVal = null;
        ObservableBoolean busyStateVal = null;
        boolean busyStateValGet = false;
        boolean loadingStateValGet = false;

        // 0x88 means the refresh listener changed or a full invalidation. For example, after
        // setRefreshListener alone the flags are 0x8, so only the adapter is re-read and
        // re-applied.
        if ((mDirtyFlags & 0x88L) != 0) {
            if (refreshListener != null) {
                refreshListenerAdapter = refreshListener.getAdapter();
            }
        }
        // 0x92 covers the add listener, a change in the loading value or a full pass. A loading
        // change alone (0x2) re-reads the boolean but skips the inner 0x90 block, so the icon and
        // click handler stay untouched.
        if ((mDirtyFlags & 0x92L) != 0) {
            if (addListener != null) {
                loadingStateVal = addListener.getLoading();
            }

            // Swaps the observed object for local field 1. Passing null stops watching the
            // previous value.
            updateRegistration(1, loadingStateVal);
            if (loadingStateVal != null)
            {
                loadingStateValGet = loadingStateVal.get();

            }
            if ((mDirtyFlags & 0x90L) != 0) {
                if (addListener != null) {
                    addButtonAddBtnIcon = addListener.getTransferIcon();
                    // the click runnable is created once and reused
                    if (refreshAction == null) {
                        refreshAction = new RefreshRunnable();
                    }
                    // setModel returns null for a null listener, so the button then receives no
                    // runnable.
                    addButtonClickAddClick = refreshAction.setModel(addListener);
                }
            }
        }
        // 0xa4 covers the item listener, a change in the refreshing value or a full pass. Only
        // 0xa0 also re-reads the refresh listener.
        if ((mDirtyFlags & 0xa4L) != 0) {
            if ((mDirtyFlags & 0xa0L) != 0) {
                if (itemListener != null) {
                    itemListenerRefresh = itemListener.getOnRefreshListener();
                }
            }
            if (itemListener != null) {
                busyStateVal = itemListener.getRefreshing();
            }

            updateRegistration(2, busyStateVal);
            if (busyStateVal != null)
            {
                busyStateValGet = busyStateVal.get();

            }
        }
        if ((mDirtyFlags & 0xc0L) != 0) {
            // Re-read when the swipe listener changes or on a full pass. A null swipe listener
            // yields no scroll listener.
            swipeListenerOnScrollListener = (swipeListener != null) ? swipeListener.getScrollListener() : null;
        }
        if ((mDirtyFlags & 0x90L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.addButton, addButtonAddBtnIcon);
            BindingAdapters.setOnClickRunnable(this.addButton, addButtonClickAddClick);
        }
        if ((mDirtyFlags & 0x92L) != 0) {

            ViewBindings.bindVisibility(this.addButton, loadingStateValGet);
        }
        // Only a full invalidation reaches this block. The layout manager and the loader colors
        // are applied on the first pass and are not touched by later setter calls.
        if ((mDirtyFlags & 0x80L) != 0) {

            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
            BindingAdapters.setProgressBackgroundColor(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_background_color);
            BindingAdapters.setColorSchemeColors(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_color);
        }
        if ((mDirtyFlags & 0x88L) != 0) {

            BindingAdapters.setRecyclerAdapter(this.recyclerView, refreshListenerAdapter);
        }
        if ((mDirtyFlags & 0xc0L) != 0) {

            if (swipeListenerOnScrollListener != null) {
                // Removing before adding keeps repeated passes from registering the same scroll
                // listener twice.
                this.recyclerView.removeOnScrollListener(swipeListenerOnScrollListener);
                this.recyclerView.addOnScrollListener(swipeListenerOnScrollListener);
            }
        }
        if ((mDirtyFlags & 0xa0L) != 0) {

            this.swipeRefresh.setOnRefreshListener(itemListenerRefresh);
        }
        if ((mDirtyFlags & 0xa4L) != 0) {

            // busyStateValGet stays false when no item listener or refreshing value exists, so the
            // spinner is switched off.
            this.swipeRefresh.setRefreshing(busyStateValGet);
        }
        // Runs the nested toolbar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class RefreshRunnable implements Runnable {
        /**
         * Listener read at click time. setModel can swap it without creating a new runnable.
         */
        private AddClickListener model;
        public RefreshRunnable setModel(AddClickListener value) {
            this.model = value;
            return ((value) == (null)) ? (null) : (this);
        }

        @Override
        public void run() {
            // Calls the add listener's onFabClicked on each run.
            this.model.onFabClicked();
        }}
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueSet = true;
    // Variable ids: 4 refresh listener, 1 add listener, 6 item listener, 8 swipe listener. Any
    // other id returns false.
    if (4 == variableId) {
            setRefreshListener((ListViewModel) variable);
        }
        else if (1 == variableId) {
            setAddListener((AddClickListener) variable);
        }
        else if (6 == variableId) {
            setItemListener((ItemActions) variable);
        }
        else if (8 == variableId) {
            setSwipeListener((DecorationModel) variable);
        }
        else {
            valueSet = false;
        }
        return valueSet;
    }

    @Override
    public void setAddListener(@Nullable AddClickListener AddListener) {
        this.mAddListener = AddListener;
        synchronized(this) {
            // Bit 0x10 falls within masks 0x92 and 0x90, so the next pass re-reads the loading
            // value, icon and click handler.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 1 changed, before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable ListViewModel ItemListener) {
        this.mRefreshListener = ItemListener;
        synchronized(this) {
            // Bit 0x8 only matches mask 0x88, so the next pass re-reads and re-applies the list
            // adapter alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable ItemActions RefreshListener) {
        this.mItemListener = RefreshListener;
        synchronized(this) {
            // Bit 0x20 matches masks 0xa4 and 0xa0, so the refresh listener and the refreshing
            // state are both re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSwipeListener(@Nullable DecorationModel SwipeListener) {
        this.mSwipeListener = SwipeListener;
        synchronized(this) {
            // Bit 0x40 only matches mask 0xc0, so the next pass re-attaches the scroll listener
            // alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
