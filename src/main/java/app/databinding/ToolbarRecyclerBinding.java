/*
 * Binds a RecyclerView inside a RelativeLayout, plus an included toolbar, to a list view model.
 * setViewModel() and invalidateAll() set bits in mDirtyFlags and request a rebind.
 * executeBindings() then sets the layout manager only on a full rebind, and sets the adapter on a
 * full rebind or a new view model. It then runs the toolbar's own pending bindings. Both
 * hasPendingBindings() and invalidateAll() also reach into the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import adapters.ItemAdapter;

public class ToolbarRecyclerBinding extends RecyclerToolbarBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Declares that view slot 0 contains one included layout, tagged "toolbar", whose binding is
    // stored at slot 2 of the array mapBindings returns; the constructor casts that slot to
    // ToolbarBinding.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {com.torrevik.R.layout.toolbar});
    sViewsWithIds = null;
  }

  /**
   * invalidateAll() in the constructor overwrites this start value with bit 0x4 alone.
   */
  private long mDirtyFlags = -1L;

  public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.RelativeLayout) bindings[0], (app.databinding.ToolbarBinding) bindings[2]);
    this.recyclerView.setTag(null);
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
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
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Bit 0x1 is in neither of executeBindings()'s masks. It keeps hasPendingBindings() true until the next executeBindings() but rebinds no view
   * here.
   */
  private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((app.list.ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.list.ListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  ;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.list.ListViewModel viewModel = this.viewModel;
    ItemAdapter<?> viewModelAdapter = null;
    // Mask 0x6 covers a new view model (0x2) and a full rebind (0x4). With a null view model the
    // adapter stays null, and null is what gets passed on below.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        viewModelAdapter = viewModel.getAdapter();
      }
    }
    // For example, a later setViewModel() leaves only 0x2 set. The adapter is then fetched and set
    // again, but the layout manager set during the first full rebind is kept.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
    }
    // This runs on every pass, so the toolbar is brought up to date whenever this binding
    // executes, even when none of this binding's own bits were set.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
}
