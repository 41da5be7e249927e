/*
 * Binds a ComponentViewModel onto a BudgetWarningComponent that serves as the layout root.
 * Construction maps the single root view, clears its tag and calls invalidateAll, so the first
 * executeBindings always binds. setViewModel and setVariable feed the same path: store the model,
 * set bit 0x1, notify property id 11 and request a rebind. executeBindings then snapshots and
 * zeroes the flags and calls ViewBindings.bindCoordinator.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;

import com.torrevik.jalvotor.allocation.detail.components.BudgetWarningComponent;

public class BudgetWarningBindingImpl extends BudgetWarningBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final BudgetWarningComponent warningComponent;

  private long mDirtyFlags = -1;

  public BudgetWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BudgetWarningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.warningComponent = (BudgetWarningComponent) bindings[0];
    this.warningComponent.setTag(null);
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
    // Notifies observers of this binding under the same id that setVariable accepts, before the
    // rebind is requested.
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
      // Reading and zeroing in one locked block means a setter running during the bind sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ComponentViewModel vm = viewModel;

    if ((dirtyFlags & 0x3) != 0) {

      app.databinding2.ViewBindings.bindCoordinator(this.warningComponent, vm);
    }
  }
}
