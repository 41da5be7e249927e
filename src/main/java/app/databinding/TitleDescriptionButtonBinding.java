/*
 * Binding for a layout with a title, a description and a button, whose only variable is an upgrade
 * bottom sheet dialog. The views are located once at construction, and this class binds nothing to
 * them: setViewModel() only stores the reference, and executeBindings() just clears the dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TitleDescriptionButtonBinding extends UpgradeForInvestBottomSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with these ids are placed at the listed slots of the array that mapBindings builds:
    // title at 1, description at 2 and button at 3. The constructor casts slot 0 to
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torrevik.R.id.title, 1);
    sViewsWithIds.put(com.torrevik.R.id.description, 2);
    sViewsWithIds.put(com.torrevik.R.id.button, 3);
  }

  private long mDirtyFlags = -1L;

  public TitleDescriptionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Four slots are requested, one more than the highest index registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TitleDescriptionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[3], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]);
    this.contentLayout.setTag(null);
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
        // Bit 0x2 is the only flag set here. executeBindings() clears it without reading the view model.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setViewModel((app.wallet2.UpgradeBottomSheetDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.wallet2.UpgradeBottomSheetDialog ViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so this call does
    // not change what hasPendingBindings() returns.
    this.viewModel = ViewModel;
  }

  ;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
