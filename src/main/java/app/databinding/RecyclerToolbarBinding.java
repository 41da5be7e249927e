/*
 * Data binding that shows a ListViewModel's item adapter in a RecyclerView under a toolbar.
 * setViewModel sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * under the lock, sets the default layout manager only on a full invalidation, and sets the
 * adapter whenever the view model or full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;

import app.list.ListViewModel;
import adapters.ItemAdapter;

public class RecyclerToolbarBinding extends ToolbarRecyclerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    final SparseIntArray SparseIntArray = new SparseIntArray();
    // Only the toolbar is found by id, at slot 2; the RecyclerView at slot 1 is found by tag.
    SparseIntArray.put(R.id.toolbar, 2);
    viewsWithIds = SparseIntArray;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: view model changed, 0x2: everything invalidated
  private long dirtyFlags = -1;

  public RecyclerToolbarBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Three slots: the root, the tagged RecyclerView and the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private RecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1],
        (Toolbar) bindings[2]);
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only one that installs the layout manager, so invalidateAll is what brings
      // it back.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one accepted; other ids return false.
    if (10 == variableId) {
      setViewModel((ListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change mid-pass schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ListViewModel viewModel = mViewModel;
    ItemAdapter<?> viewmodelTypesWrapAdapter = null;

    // A null view model leaves the adapter null.
    if ((dirtyFlags & 0x3l) != 0) {
      if (viewModel != null) {
        viewmodelTypesWrapAdapter = viewModel.getAdapter();
      }
    }
    // Only the full-invalidate bit passes. For example, setViewModel after the first bind leaves
    // 1, and 1 & 2 = 0, so the layout manager is kept while 1 & 3 lets the adapter be replaced.
    if ((dirtyFlags & 0x2l) != 0) {
      BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
    }
    if ((dirtyFlags & 0x3l) != 0) {
      // The layout manager is set before the adapter when both run; a null adapter is passed on as
      // is.
      BindingAdapters.setRecyclerAdapter(this.recyclerView, viewmodelTypesWrapAdapter);
    }
  }
}
