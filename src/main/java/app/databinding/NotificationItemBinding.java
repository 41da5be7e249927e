/*
 * Locates the title, header, subtitle, notification image and bottom guideline of a card layout
 * and passes them to GuidelineCardBinding. It registers no observables, so onFieldChange always
 * returns false. executeBindings only clears the dirty flags, and setViewModel only stores the
 * model. The flags therefore affect just hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import guideline.GuidelineViewModel;

public class NotificationItemBinding extends GuidelineCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its index in the bindings array; the root takes index 0, giving the six
    // views passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torrevik.R.id.title, 1);
    sViewsWithIds.put(com.torrevik.R.id.header, 2);
    sViewsWithIds.put(com.torrevik.R.id.subtitle, 3);
    sViewsWithIds.put(com.torrevik.R.id.notification, 4);
    sViewsWithIds.put(com.torrevik.R.id.guideline_bottom, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Sets only bit 0x2; executeBindings clears it without touching any view.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setViewModel((GuidelineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(GuidelineViewModel viewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, so no view update
    // follows from this call.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable slots. The superclass receives the guideline, header, notification,
    // subtitle and title from indexes 5, 2, 4, 3 and 1.
    super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
