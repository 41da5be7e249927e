/*
 * Pushes an H2TitleSubtitleFigureViewModel into the H2TitleSubtitleFigureAItem held by the base
 * class. setViewModel stores the model in the inherited viewModel field, sets dirty bit 0,
 * notifies listeners of the DEFAULT_VALUE property and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then calls item.setViewModel when bit 0 or bit 1
 * is set. The constructor runs invalidateAll, so the first pass forwards the model even if
 * setViewModel was never called.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.H2TitleSubtitleFigureViewModel;
import app.resources2.BuildConstants;

public class H2FigureItemBinding extends H2FigureItemBaseBinding {
  // bit 0: view model changed, bit 1: full rebind requested
  private long mDirtyFlags=-1L ;

  public H2FigureItemBinding(DataBindingComponent bindingComponent, View root) {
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
      // Assigns instead of OR-ing, which can drop a pending bit 0. Nothing is lost, because either
      // bit triggers the same single call.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and changes nothing. A value that is not an
    // H2TitleSubtitleFigureViewModel throws ClassCastException at this cast.
    if (BuildConstants.DEFAULT_VALUE == variableId) {
      setViewModel((app.listitems.H2TitleSubtitleFigureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(H2TitleSubtitleFigureViewModel viewModel) {
    this.viewModel = viewModel;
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
    H2TitleSubtitleFigureViewModel viewModel = this.viewModel;

    if((dirtyFlags&0x3L) != 0L) {
        this.item.setViewModel( viewModel);
    }
  }

  private H2FigureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torrevik.design.widgets.H2TitleSubtitleFigureAItem) bindings[0] 
        );
    this.item.setTag(null);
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
