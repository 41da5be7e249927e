/*
 * Binds a ComponentViewModel to one ListSectionTitleStackedImagesComponent. setItem keeps the
 * model in the inherited data field, raises dirty bit 0, notifies the DEFAULT_VALUE property and
 * requests a rebind, while invalidateAll raises bit 1. executeBindings takes the flags and clears
 * them under the object lock. When bit 0 or bit 1 was present, it hands the component and model to
 * ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.nonapproved.ListSectionTitleStackedImagesComponent;

public class ListSectionTitleStackedImagesBinding extends TooltipBindingBase {
  // bit 0: item changed, bit 1: full rebind requested
  private long mDirtyFlags=-1L ;

  private final ListSectionTitleStackedImagesComponent component;

  public ListSectionTitleStackedImagesBinding(DataBindingComponent bindingComponent, View root) {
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
      // Overwrites rather than ORs, so a pending bit 0 is dropped. The bind still happens, because
      // executeBindings acts on either bit.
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
    // data is read after the lock is released. A setItem arriving in between may be bound in this
    // pass and again on the next one, because its flag lands after the snapshot.
    ComponentViewModel item = this.data;

    if((dirtyFlags&0x3L) != 0L) {
        ViewBindings.bindCoordinator( component, item);
    }
  }

  private ListSectionTitleStackedImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);this.component = (ListSectionTitleStackedImagesComponent) bindings[0]; this.component.setTag(null);
    setRootTag(root); invalidateAll();
  }


   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
   	return false;
  }


  /**
   * Null, as is sViewsWithIds: the layout has no includes or id-mapped views, and the mapped array
   * has a single slot.
   */
  private static final IncludedLayouts sIncludes;
  static {
    sIncludes = null;
  }

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

}
