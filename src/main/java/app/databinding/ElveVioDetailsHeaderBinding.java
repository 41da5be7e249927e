/*
 * Binds a single header component to a component view model. setViewModel() and invalidateAll()
 * each set bits in mDirtyFlags and request a rebind. executeBindings() later takes those bits and
 * resets them to zero under the object lock, and if any are set it passes the header and the
 * current view model, which may be null, to ViewBindings.bindCoordinator. No observable field is
 * registered, so only those two calls make the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.elvevio.views.ElveVioDetailsHeaderComponent;

public class ElveVioDetailsHeaderBinding extends BaseInsightsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * invalidateAll() at the end of construction replaces this start value with 0x2; zero means
   * nothing is waiting to be bound.
   */
  private long mDirtyFlags = -1L;

  private final ElveVioDetailsHeaderComponent header;

  public ElveVioDetailsHeaderBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects one view, and the private constructor casts slot 0 to the header
    // component.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ElveVioDetailsHeaderBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.header = (com.torrevik.elvevio.views.ElveVioDetailsHeaderComponent) bindings[0];
    this.header.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full rebind and setViewModel adds 0x1. executeBindings() acts on either, using mask 0x3.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because the local field count passed to super is zero, so no observable
    // is ever registered and every change notification is declined.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 11 is the only one accepted; any other id returns false, so the caller learns
    // that this layout has no such variable.
    if (11 == variableId) {
      setViewModel((app.component.ComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.component.ComponentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
    app.component.ComponentViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      app.databinding2.ViewBindings.bindCoordinator(this.header, viewModel);
    }
  }
}
