/*
 * Binds a ListViewModel to a recycler screen that includes a toolbar layout as a nested binding.
 * Dirty bits select the work: 0x1 for a toolbar change, 0x2 for a new view model and 0x4 for a
 * full invalidation. executeBindings reads the model's adapter when bit 0x2 or 0x4 is set and
 * applies the layout manager only on 0x4. It then always runs the toolbar binding's pending work.
 * Pending state and invalidation both cover the toolbar too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import adapters.ItemAdapter;
import app.list.ListViewModel;

/**
 * Puts a ListViewModel's adapter on the recycler view and drives the included toolbar binding.
 */
public class ListFragmentBinding extends ActivityRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the root layout includes the toolbar layout, whose binding lands in bindings[2].
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"}, 
            new int[] {2}, 
            new int[] {com.torrevik.R.layout.toolbar});
    sViewsWithIds = null;
  }

  // views
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Local field 0 is the included toolbar binding; a whole-object change sets bit 0x1.
   */
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending for this binding, so a refresh is not skipped
    // while only the toolbar is dirty.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x4 alone covers both the layout manager and the adapter. The toolbar is invalidated
        // as well, since its binding keeps its own flags.
        mDirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setViewModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 rebinds the adapter but not the layout manager. For example, dirtyFlags 0x2 passes
      // the 0x6 test but fails the 0x4 test.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListViewModel viewModel = this.viewModel;
    ItemAdapter viewModelAdapter = null;

    if ((dirtyFlags & 0x6L) != 0) {
    if (viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.getAdapter();
    }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on full invalidation, so replacing the view model keeps the existing layout
        // manager.
        BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
    }
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
    }
    // The toolbar binding's pending work runs on every pass, whatever this binding's flags are.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, holding the toolbar binding; the recycler view is bindings[1].
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (ToolbarBinding) bindings[2]
        );
    this.recyclerView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar as a child binding so it follows this binding's lifecycle.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

}
