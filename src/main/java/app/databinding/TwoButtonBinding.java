/*
 * Wires the two buttons of a LinearLayout to click listeners supplied by a view model.
 * setViewModel() and invalidateAll() each set a dirty bit and request a rebind, and
 * executeBindings() then fetches both listeners and assigns them. There are no observable fields,
 * so a listener that the view model changes later takes effect only after one of those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TwoButtonBinding extends TwoButtonBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public TwoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings finds three views. Slot 0 is the root LinearLayout, and slots 1 and 2 are the
    // buttons handed to the superclass constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TwoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2], (com.google.android.material.button.MaterialButton) bindings[1]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // Bit 0x2 is a full rebind and 0x1 a new view model. executeBindings() acts on either.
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
    // Variable id 11 is the only one accepted; any other id returns false and leaves the view
    // model unchanged.
    if (11 == variableId) {
      setViewModel((app.invest.viewmodels.EligibleInvestButtonsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.invest.viewmodels.EligibleInvestButtonsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
    app.invest.viewmodels.EligibleInvestButtonsViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener viewModelCancelListener = null;
    android.view.View.OnClickListener viewModelContinueListener = null;
    // When the view model is null, both listeners stay null, so the next step clears any listener
    // the buttons had.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelCancelListener = viewModel.getCancelListener();
        viewModelContinueListener = viewModel.getContinueListener();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The cancel listener goes to primaryButton and the continue listener to secondaryButton.
      this.primaryButton.setOnClickListener(viewModelCancelListener);
      this.secondaryButton.setOnClickListener(viewModelContinueListener);
    }
  }
}
