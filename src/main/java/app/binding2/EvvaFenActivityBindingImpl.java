package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ItemAdapter;

import com.torrevik.pwyw.views.EvvaFenActivity;

import app.soltevio.model.BindableListItem;

/**
 * Dirty bits are 0x1 activity and 0x2 full rebind. No observables are tracked (local field count
 * 0), so onFieldChange() always returns false.
 */
public class EvvaFenActivityBindingImpl extends EvvaFenActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public EvvaFenActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private EvvaFenActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The pager is slot 0 of a one-entry bindings array, so the layout root is the pager itself.
    super(bindingComponent, root, 0, (androidx.viewpager2.widget.ViewPager2) bindings[0]
        );
    this.pager.setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void setActivity(EvvaFenActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7995392);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _boolean = false;
    if (7995392 == variableId) {
      setActivity((EvvaFenActivity) variable);
      _boolean = true;
    }
    return _boolean;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvvaFenActivity activity = mActivity;
    ItemAdapter<BindableListItem> viewModelAdapter = null;

    // The adapter is read once per rebind and not observed. If the activity replaces it later, the
    // pager sees it only after setActivity or invalidateAll() runs again.
    if ((dirtyFlags & 0x3L) != 0) {


        if (activity != null) {
            // read activity.adapter
            viewModelAdapter = activity.getAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null activity sets a null adapter and empties the pager.
        this.pager.setAdapter(viewModelAdapter);
    }
  }
}
