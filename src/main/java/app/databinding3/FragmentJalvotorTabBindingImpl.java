/*
 * Constructed through mapBindings, which walks the inflated tree and places the root and the three
 * id-mapped views into an array by index. The constructor casts those entries, hands three to the
 * parent and keeps the ConstraintLayout root. Dirty flags are set by invalidateAll and zeroed by
 * executeBindings but never tested, and setViewModel only stores the fragment.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.torrevik.design.qdl2.components.ListCellValueComponent;
import com.torrevik.R;

import app.jalvotor.overview.JalvotorListFragment;

/**
 * Binding for fragment_jalvotor_tab. The three id-mapped views are handed to the parent, and no
 * expressions are evaluated.
 */
public class FragmentJalvotorTabBindingImpl extends FragmentJalvotorTabBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    // Index 0 is reserved for the root, so the mapped ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.footerContainer, 2);
    sViewsWithIds.put(R.id.footer, 3);
  }

  public FragmentJalvotorTabBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        sIncludes, sViewsWithIds));
  }

  private FragmentJalvotorTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 3 (footer) becomes the value component, index 2 (footerContainer) the card and index 1
    // the RecyclerView, matching the parent's parameter order.
    super(bindingComponent, root, 0, (ListCellValueComponent) bindings[3]
        , (MaterialCardView) bindings[2]
        , (RecyclerView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(JalvotorListFragment viewModel) {
    // No dirty bit or rebind follows, so setting this never schedules a binding pass.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8060928 == variableId) {
      setViewModel((JalvotorListFragment) variable);
    } else {
      // Any id other than 8060928 is rejected with false, leaving the fragment unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
