/*
 * Shows a full-screen empty state: a title, a subtitle and a value text used as a button, all
 * taken from a view model. A click on the value text is routed to the view model's
 * onButtonClick(). setViewModel() and invalidateAll() set dirty bits and request a rebind, and
 * executeBindings() then reads all three strings and reattaches the click action. One
 * ActionRunnable is created on first use and reused on later rebinds, with only its view model
 * replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.wallet.FullscreenZeroStateViewModel;

public class ZeroStateBinding extends TextImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The bottom image is found by this id and placed at slot 4, the last of the five slots
    // requested from mapBindings. The constructor casts slots 1 to 3 to text views and slot 0 to
    // the root ConstraintLayout.
    sViewsWithIds.put(com.torrevik.R.id.zero_state_bottom_image, 4);
  }

  /**
   * Created lazily in executeBindings() and kept for the life of the binding, so repeated rebinds
   * reuse one object instead of allocating a new runnable each time.
   */
  private ActionRunnable mActionRunnable;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public ZeroStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ZeroStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4]);
    this.titleView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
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
    if (12 == variableId) {
      setViewModel((app.wallet.FullscreenZeroStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.wallet.FullscreenZeroStateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  ;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.wallet.FullscreenZeroStateViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitle = null;
    ZeroStateBinding.ActionRunnable androidViewViewOnClickAppViewModelViewModel = null;
    java.lang.String viewModelSubtitle = null;
    java.lang.String viewModelValue = null;
    // 0x1 marks a new view model and 0x2 a full rebind, and either one makes this block run. With
    // a null view model, all three strings and the click action stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelValue = viewModel.getButtonText();
        viewModelSubtitle = viewModel.getSubtitle();
        viewModelTitle = viewModel.getTitle();
        ZeroStateBinding.ActionRunnable actionRunnableInSetViewModelOnClickAndroidViewViewOnClickListener = mActionRunnable;
        if (actionRunnableInSetViewModelOnClickAndroidViewViewOnClickListener == null) {
          actionRunnableInSetViewModelOnClickAndroidViewViewOnClickListener = new ZeroStateBinding.ActionRunnable();
          mActionRunnable = actionRunnableInSetViewModelOnClickAndroidViewViewOnClickListener;
        }
        // Inside this branch the view model is non-null, so setViewModel() returns the runnable
        // itself rather than null.
        androidViewViewOnClickAppViewModelViewModel = actionRunnableInSetViewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
      // The click runnable is attached to valueView.
      final Runnable buttonClick = androidViewViewOnClickAppViewModelViewModel;
      // Each rebind wraps the runnable in a new lambda, but the lambda calls run() on the shared
      // runnable, which uses whichever view model it holds at click time.
      BindingAdapters.setClickListenerIfNotNull(this.valueView, buttonClick == null ? null : v -> buttonClick.run());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelValue);
    }
  }

  public static class ActionRunnable implements Runnable {
    private FullscreenZeroStateViewModel viewModel;

    /**
     * Returns null for a null value, so the caller treats "no view model" as "no click action";
     * the stored field is overwritten in both cases.
     */
    public ZeroStateBinding.ActionRunnable setViewModel(FullscreenZeroStateViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }

    @Override
    public void run() {
      // executeBindings() only hands this runnable a non-null view model, so a click through the binding always
      // has one to call.
      viewModel.onButtonClick();
    }
  }
}
