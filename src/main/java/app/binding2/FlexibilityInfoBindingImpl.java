/*
 * Routes the action button's clicks to the about view model's onLearnMoreClicked(). It observes no
 * fields, so the dirty mask has just two bits, 0x1 for the view state and 0x2 for a full rebind,
 * and onFieldChange() always reports no change. setViewState() or invalidateAll() sets a bit and
 * schedules a rebind, and executeBindings() then rebuilds the click stub from the current view
 * state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

import pwyw.ui.EvvaFenAboutViewModel;
import app.databinding.BindingAdapters;

public class FlexibilityInfoBindingImpl extends FlexibilityInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The six text views are found by id in slots 2 to 7; only the button and the root are located
   * by binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_help_us_help_you_header, 2);
    sViewsWithIds.put(R.id.tv_help_us_help_you_body, 3);
    sViewsWithIds.put(R.id.tv_its_up_to_you_header, 4);
    sViewsWithIds.put(R.id.tv_its_up_to_you_body, 5);
    sViewsWithIds.put(R.id.tv_its_flexible_header, 6);
    sViewsWithIds.put(R.id.tv_its_flexible_body, 7);
  }

  private final ConstraintLayout mRootView;

  private FlexibilityInfoBindingImpl.DismissRunnable mDismissRunnable;

  /**
   * All bits stay set until invalidateAll() in the constructor leaves just 0x2.
   */
  private long mDirtyFlags = -1L;

  public FlexibilityInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FlexibilityInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven views plus the root fill eight slots. Arguments follow the superclass parameter order,
    // which for the text views is their slot order.
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]
        );
    // Clears the binding tags of the two views found by tag; the id-mapped text views keep theirs.
    this.actionButton.setTag(null);
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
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

  public void setViewState(EvvaFenAboutViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _boolean = false;
    // Variable id 11 is the only one handled; for any other id the view state stays unchanged and
    // false is returned.
    if (11 == variableId) {
      setViewState((EvvaFenAboutViewModel) variable);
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
    EvvaFenAboutViewModel javaLangObjectNullViewState = null;
    FlexibilityInfoBindingImpl.DismissRunnable androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub = null;

    // 0x3 covers both bits, so either a new view state or a full rebind rebuilds the stub.
    if ((dirtyFlags & 0x3L) != 0) {



        javaLangObjectNullViewState = mViewState;
        if (javaLangObjectNullViewState != null) {
            // read (viewState::onLearnMoreClicked)
            androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub = (((mDismissRunnable == null) ? (mDismissRunnable = new FlexibilityInfoBindingImpl.DismissRunnable()) : mDismissRunnable).withViewState(javaLangObjectNullViewState));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // No null check comes before this call, so with no view state the null stub is passed to
        // setOnClickRunnable as is.
        BindingAdapters.setOnClickRunnable(this.actionButton, androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub);
    }
  }
  // Listener Stub Implementations
  public static class DismissRunnable implements java.lang.Runnable {
    private EvvaFenAboutViewModel viewState;
    /**
     * Keeps the view state and returns this stub, or null for a null view state; run() calls
     * onLearnMoreClicked() on the stored view state.
     */
    public FlexibilityInfoBindingImpl.DismissRunnable withViewState(EvvaFenAboutViewModel value) {
        viewState = value;
        return ((value == null) ? null : this);
    }
    public void run() {
      viewState.onLearnMoreClicked();
    }
}
}
