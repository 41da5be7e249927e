/*
 * Concrete binding for a layout with a FrameLayout root, a progress bar and a fragment container.
 * mapBindings gathers the root and the two id-mapped views by index. The constructor passes the
 * container and progress bar up to FragmentJalvotorRouterBinding and keeps the root. No
 * expressions are evaluated: executeBindings only clears the dirty flags, and setRouterFragment
 * stores the fragment in mRouterFragment without requesting a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrevik.R;
import com.torrevik.jalvotor.router.views.JalvotorRouterFragment;

public class JalvotorRouterFragmentBinding extends FragmentJalvotorRouterBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  public JalvotorRouterFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3
            , sIncludes, sViewsWithIds));
  }

  private JalvotorRouterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 (fragment_container) is passed before index 1 (progressBar), following the order of
    // the parent constructor's parameters.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[2]
        , (ProgressBar) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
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
  public void setRouterFragment(JalvotorRouterFragment routerFragment) {
    this.mRouterFragment = routerFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 8060928, the same id the tab binding accepts, sets the router fragment; any
    // other id returns false.
    if (8060928 == variableId) {
      setRouterFragment((JalvotorRouterFragment) variable);
    } else {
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
