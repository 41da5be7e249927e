/*
 * Binds a ComponentViewModel onto the layout's single BudgetOverviewComponent. Setters and
 * invalidateAll record dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the lock. If any relevant bit was set, it passes the component and the current
 * view model to ViewBindings.bindCoordinator. The dirty word is shared state and is touched only
 * inside synchronized blocks.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;

import com.torrevik.jalvotor.allocation.detail.components.BudgetOverviewComponent;

public class BudgetOverviewBindingImpl extends BudgetOverviewBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final BudgetOverviewComponent overviewComponent;

  /**
   * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid; -1 sets every
   * bit until invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public BudgetOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BudgetOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // With no id map, index 0 of the mapped views is the root itself, so the root is the
    // component.
    this.overviewComponent = (BudgetOverviewComponent) bindings[0];
    this.overviewComponent.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setViewModel(ComponentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((ComponentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ComponentViewModel vm = viewModel;

    // Example: after construction the flags are 0x2, and after setViewModel they are 0x3; either
    // way the mask is nonzero and vm, possibly null, is bound.
    if ((dirtyFlags & 0x3) != 0) {
      app.databinding2.ViewBindings.bindCoordinator(this.overviewComponent, vm);
    }
  }
}
