/*
 * Drives one ListActionImageValueComponent from a ComponentViewModel. setItem writes the model to
 * the inherited data field, marks dirty bit 0, notifies the DEFAULT_VALUE property and requests a
 * rebind; invalidateAll marks bit 1. executeBindings copies and zeroes the flags inside the lock,
 * then passes the component and model to ViewBindings.bindCoordinator if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.nonapproved.ListActionImageValueComponent;

public class ListActionImageValueBinding extends FooterBindingBase {
  // bit 0: item changed, bit 1: full rebind requested
  private long mDirtyFlags=-1L ;

  private final ListActionImageValueComponent component;

  public ListActionImageValueBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a one-slot array. With no includes and no id table, slot 0 is the only
    // view the private constructor reads.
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
    // Reading and clearing in one locked block means a concurrent setItem either lands in this
    // snapshot or sets a bit for the next pass.
    synchronized(this) {
      dirtyFlags=mDirtyFlags;
      mDirtyFlags=0L;
    }
    ComponentViewModel item = this.data;

    if((dirtyFlags&0x3L) != 0L) {
        ViewBindings.bindCoordinator( component, item);
    }
  }

  private ListActionImageValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The component is assigned before invalidateAll asks for a pass, so executeBindings never
    // sees the field unset.
    super(bindingComponent, root, 0);this.component = (ListActionImageValueComponent) bindings[0]; this.component.setTag(null);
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
