/*
 * Data binding that shows a ConnectBottomSheet view model's title and subtitle in two text views
 * of a bottom sheet that also holds a ConnectButton. setViewModel sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock, reads both strings when
 * either bit is set, and writes them with TextViewBindingAdapter.setText. No observable fields are
 * tracked, so only setViewModel and invalidateAll cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sheets.ConnectBottomSheet;
import com.ifttt.connect.ui.ConnectButton;
import com.torrevik.R;

public class ConnectButtonBinding extends IftttConnectBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Only the connect button is found by id, at slot 3; slots 1 and 2 hold the two text views,
    // found by tag.
    final SparseIntArray SparseIntArray = new SparseIntArray();
    SparseIntArray.put(R.id.connect_button, 3);
    viewsWithIds = SparseIntArray;
  }

  @NonNull
  private final LinearLayout rootLayout;

  // 0x1: view model changed, 0x2: everything invalidated
  private long dirtyFlags = -1;

  public ConnectButtonBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Four slots: the root at 0, the two tagged text views at 1 and 2, and the connect button at
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ConnectButtonBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 matches the empty switch in onFieldChange: nothing is observed.
    super(bindingComponent, root, 0, (ConnectButton) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0] ;
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone passes the 0x3 mask, so both text views are rewritten on the next pass.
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
    // With no local fields every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one accepted; other ids return false.
    if (10 == variableId) {
      setViewModel((ConnectBottomSheet) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConnectBottomSheet viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a setViewModel that arrives mid-pass schedules another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ConnectBottomSheet viewModel = mViewModel;
    String viewModelTitle = null;
    String viewModelSubtitle = null;

    // Mask 0x3 is the view-model bit or the full-invalidate bit; for example, setViewModel after
    // the first bind leaves 1, and 1 & 3 is non-zero.
    if ((dirtyFlags & 0x3l) != 0) {
      // A null view model leaves both strings null, and those nulls are still passed to
      // TextViewBindingAdapter.setText.
      if (viewModel != null) {
        viewModelSubtitle = viewModel.getSubtitle();
        viewModelTitle = viewModel.getTitle();
      }
    }
    if ((dirtyFlags & 0x3l) != 0) {
      // Both views are written together because both strings come from the same view-model
      // snapshot.
      TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
      TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }
  }
}
