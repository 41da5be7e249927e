/*
 * Maps an eight-view layout and binds no data. The public constructor has mapBindings fill an
 * eight-slot array, with sViewsWithIds placing views that carry the listed resource ids into slots
 * 1 to 7, and the CardView read from slot 0. executeBindings only clears the dirty flag, so
 * hasPendingBindings is true until a pass runs and again after each invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public class SaversSectionBinding extends SaversBaseBinding {
  /**
   * Uses one bit only: every bit is set at first, 1 after invalidateAll, and 0 after
   * executeBindings.
   */
  private long mDirtyFlags=-1L ;

  public SaversSectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags=0L;
    }
  }

  private SaversSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each view is read from the slot sViewsWithIds gave its id: titleView from slot 2 (caption),
    // amountView from 3 (title), the ConstraintLayouts from 1 (root) and 4 (savers_images),
    // imageComponent from 7 (first_saver), firstSaverImage from 6 (second_saver) and
    // secondSaverImage from 5 (third_saver).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2] 
        , (androidx.cardview.widget.CardView) bindings[0] 
        , (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[7] 
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1] 
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4] 
        , (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[6] 
        , (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[5] 
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3] 
        );
    this.cardView.setTag(null);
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

    // Slot 0 is not listed here; the constructor reads the CardView from it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.root, 1);
    sViewsWithIds.put(ResourceIds.caption, 2);
    sViewsWithIds.put(ResourceIds.title, 3);
    sViewsWithIds.put(ResourceIds.savers_images, 4);
    sViewsWithIds.put(ResourceIds.third_saver, 5);
    sViewsWithIds.put(ResourceIds.second_saver, 6);
    sViewsWithIds.put(ResourceIds.first_saver, 7);

  }

}
