/*
 * Binds a FlatButtonViewModel's title and click listener onto the single button that the
 * superclass supplies. setItem (or setVariable) stores the model in the inherited mModel, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a
 * snapshot of the flags, clears them under the lock, and applies both values when either bit is
 * set. No observables are registered, so changes inside the model appear only after another
 * setItem or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActionButtonBinding extends SingleButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // Bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full refresh, and the 0x3 mask in executeBindings includes it, so
      // every binding runs again.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 12 is accepted. Any other id returns false and leaves the binding
      // unchanged.
      if (12 == variableId) {
          setItem((app.viewmodel.FlatButtonViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setItem(app.viewmodel.FlatButtonViewModel Item) {
    this.mModel = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.viewmodel.FlatButtonViewModel Item = mModel;
    java.lang.String itemTitle = null;
    android.view.View.OnClickListener itemListener = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, title and listener stay null, so the button gets a null listener and
      // null text instead of keeping the old values.
      if(Item != null){
        itemTitle = Item.getTitle();
        itemListener = Item.getListener();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(itemListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemTitle);
    }
  }

  private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (android.widget.Button) bindings[0]
);
    this.button.setTag(null);
    setRootTag(root);
    // This runs after the button's tag is cleared, so the first executeBindings writes both
    // values.
    invalidateAll();
  }
}
