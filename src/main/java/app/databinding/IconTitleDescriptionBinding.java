/*
 * Data binding that puts an ActionSheetDialog view model's primary and secondary click listeners
 * on the positive and negative buttons of a bottom sheet. setViewModel sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock and, when either the
 * view-model bit or the full-invalidate bit is set, reads both listeners and sets them on the
 * buttons. No observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imagesearch.ActionSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;

public class IconTitleDescriptionBinding extends BottomSheetAddPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Icon, title and description are found by id at slots 3 to 5; slots 0 to 2 are found by tag,
    // which is why the constructor clears tags on the content layout and both buttons.
    final SparseIntArray SparseIntArray = new SparseIntArray();
    SparseIntArray.put(R.id.icon, 3);
    SparseIntArray.put(R.id.title, 4);
    SparseIntArray.put(R.id.description, 5);
    viewsWithIds = SparseIntArray;
  }

  // 0x1: view model changed, 0x2: everything invalidated
  private long dirtyFlags = -1;

  public IconTitleDescriptionBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Six slots: the three tagged views and the three id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private IconTitleDescriptionBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0, (TextView) bindings[5],
        (SquircleImageComponent) bindings[3], (MaterialButton) bindings[1], (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[2], (TextView) bindings[4]);
    this.positiveButton.setTag(null);
    this.contentLayout.setTag(null);
    this.negativeButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 replaces any pending bits; 2 alone passes the 0x3 mask.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one accepted; other ids return false.
    if (10 == variableId) {
      setViewModel((ActionSheetDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionSheetDialog viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change during binding schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionSheetDialog viewModel = mViewModel;
    android.view.View.OnClickListener viewModelSecondaryClickListener = null;
    android.view.View.OnClickListener viewModelPrimaryClickListener = null;

    // A null view model leaves both listeners null.
    if ((dirtyFlags & 0x3l) != 0) {
      if (viewModel != null) {
        viewModelSecondaryClickListener = viewModel.getSecondaryClickListener();
        viewModelPrimaryClickListener = viewModel.getPrimaryClickListener();
      }
    }
    if ((dirtyFlags & 0x3l) != 0) {
      // Passing null to setOnClickListener removes a listener set by an earlier pass.
      this.negativeButton.setOnClickListener(viewModelSecondaryClickListener);
      this.positiveButton.setOnClickListener(viewModelPrimaryClickListener);
    }
  }
}
