/*
 * Binds a list screen with pull-to-refresh and an included toolbar to two variables: the
 * ListViewModel set through setSecondItem supplies the RecyclerView adapter, and the ItemActions
 * set through setFirstItem supplies the refresh listener and the refreshing flag. Setters and the
 * observable callback set bits in mDirtyFlags, and executeBindings applies only the groups those
 * bits touch. The toolbar binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ItemAdapter;
import com.torrevik.BR;
import com.torrevik.R;
import app.list.ItemActions;
import app.list.ListViewModel;

public class RecyclerRefreshBinding extends RefreshableListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout at index 0 includes the layout tagged toolbar, which is stored in bindings slot 3
    // and inflated from R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar"},
      new int[] {3},
      new int[] {R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  private final android.widget.RelativeLayout mRoot;
  /**
   * Bits: 0x1 toolbar, 0x2 refreshing observable, 0x4 SecondItem, 0x8 FirstItem and 0x10 full
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (ToolbarBinding) bindings[3]
        );
    this.list.setTag(null);
    this.refreshLayout.setTag(null);
    this.mRoot = (android.widget.RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The included toolbar is invalidated too, so a full rebind covers both bindings.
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
    // Pending work in the toolbar also counts as pending work for this binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 sets the ListViewModel and id 7 the ItemActions; any other id returns false.
    if (5 == variableId) {
        setSecondItem((app.list.ListViewModel) variable);
    }
    else if (7 == variableId) {
        setFirstItem((app.list.ItemActions) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSecondItem(@Nullable app.list.ListViewModel SecondItem) {
    this.mSecondItem = SecondItem;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setFirstItem(@Nullable app.list.ItemActions FirstItem) {
    this.mFirstItem = FirstItem;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeLoading(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ListViewModel secondItem = mSecondItem;
    ItemActions firstItem = mFirstItem;
    ItemAdapter Adapter = null;
    androidx.databinding.ObservableBoolean loading = null;
    boolean loadingBoolean = false;
    SwipeRefreshLayout.OnRefreshListener firstItemRefreshListener = null;

    // Only a full rebind or a new SecondItem re-reads the adapter; with no SecondItem the adapter
    // stays null.
    if ((dirtyFlags & 0x14L) != 0) {



                if (secondItem != null) {
                    // read secondItem.getAdapter()
                    Adapter = secondItem.getAdapter();
                }
    }
    // 0x1a means a full rebind, a new FirstItem or a refreshing change. For example, when only the
    // refreshing flag changes the bits are 0x2, so 0x2 & 0x1a re-reads the flag, while 0x2 & 0x18
    // is zero and the refresh listener is neither read nor reapplied.
    if ((dirtyFlags & 0x1aL) != 0) {
        if ((dirtyFlags & 0x18L) != 0) {

                if (firstItem != null) {
                    // read firstItem.getOnRefreshListener()
                    firstItemRefreshListener = firstItem.getOnRefreshListener();
                }
        }
                if (firstItem != null) {
                    // read firstItem.getRefreshing()
                    loading = firstItem.getRefreshing();
                }
                // Registering as field 1 routes later refreshing changes to onChangeLoading; with
                // no FirstItem, null is registered and the previous observable is dropped.
                updateRegistration(1, loading);


                if (loading != null) {
                    // read firstItem.getRefreshing().get()
                    loadingBoolean = loading.get();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
        // Applied only on a full rebind, which the constructor requests, because none of these
        // settings depend on a variable.
        BindingAdapters.setLayoutManagerFromFactory(this.list, LayoutManagers.defaultLayout());
        BindingAdapters.setProgressBackgroundColor(this.refreshLayout, R.color.swipe_refresh_loader_background_color);
        BindingAdapters.setColorSchemeColors(this.refreshLayout, R.color.swipe_refresh_loader_color);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        BindingAdapters.setRecyclerAdapter(this.list, Adapter);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.refreshLayout.setOnRefreshListener(firstItemRefreshListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Refreshing is false when FirstItem or its refreshing field is missing.
        this.refreshLayout.setRefreshing(loadingBoolean);
    }
    // Runs the included toolbar's pending bindings in the same pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
