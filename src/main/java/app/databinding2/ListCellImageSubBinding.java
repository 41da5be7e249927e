/*
 * Feeds a ComponentViewModel into one ListCellImageSubComponent. setItem stores the model in the
 * inherited data field and sets dirty bit 0, invalidateAll sets bit 1, and each then requests a
 * rebind. executeBindings empties the flags under the object lock and calls
 * ViewBindings.bindCoordinator with the component and model when the snapshot shares a bit with
 * mask 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.components.ListCellImageSubComponent;

public class ListCellImageSubBinding extends HeaderBindingBase {
  // bit 0: item changed, bit 1: full rebind requested
  private long mDirtyFlags=-1L ;

  private final ListCellImageSubComponent component;

  public ListCellImageSubBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  /**
   * The flag field starts at -1, with all bits set, so this is true from construction until the
   * first executeBindings clears it.
   */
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
    // Listeners observing this binding hear about the DEFAULT_VALUE property before the rebind is
    // requested.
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

    if((dirtyFlags&0x3L) != 0L) {
        ViewBindings.bindCoordinator( component, item);
    }
  }

  /**
   * The public constructor maps exactly one view, so bindings[0] must be a
   * ListCellImageSubComponent or the cast throws.
   */
  private ListCellImageSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);this.component = (ListCellImageSubComponent) bindings[0]; this.component.setTag(null);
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
