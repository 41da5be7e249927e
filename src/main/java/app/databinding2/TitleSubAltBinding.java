/*
 * Binds a ComponentViewModel to one TitleSubAltComponent with a two-bit dirty mask. setItem places
 * the model in the inherited data field and sets bit 0, and invalidateAll sets bit 1; each
 * requests a rebind. executeBindings clears the mask under the lock after copying it, and calls
 * ViewBindings.bindCoordinator with the component and model if the copy has either bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.components.TitleSubAltComponent;

public class TitleSubAltBinding extends ToolbarBindingBase {
  // bit 0: item changed, bit 1: full rebind requested
  private long mDirtyFlags=-1L ;

  private final TitleSubAltComponent component;

  public TitleSubAltBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags!=0L) return true;

    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the DEFAULT_VALUE id is accepted; other ids return false with no change. A value of
    // another type fails the cast with ClassCastException.
    if (BuildConstants.DEFAULT_VALUE == variableId) {
      setItem((app.component.ComponentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ComponentViewModel item) {
    this.data = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags=0;
    synchronized(this) {
      dirtyFlags=mDirtyFlags;
      mDirtyFlags=0L;
    }
    ComponentViewModel item = this.data;

    // Example: construction leaves 2 and setItem adds 1, giving 3. Any of these ANDed with 3 is
    // non-zero and triggers one call; 0 skips it.
    if((dirtyFlags&0x3L) != 0L) {
        ViewBindings.bindCoordinator( component, item);
    }
  }

  private TitleSubAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The component is assigned before invalidateAll runs, so a scheduled pass always finds it
    // set.
    super(bindingComponent, root, 0);this.component = (TitleSubAltComponent) bindings[0]; this.component.setTag(null);
    setRootTag(root); invalidateAll();
  }


   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
   	return false;
  }


  private static final IncludedLayouts sIncludes;
  static {
    sIncludes = null;
  }

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

}
