/*
 * Shows two observable strings of the view state and sends action-button clicks to it. The dirty
 * mask uses 0x1 for the contribution observable, 0x2 for the progress observable, 0x4 for the view
 * state and 0x8 for a full rebind. Observable callbacks and setViewState() set bits under the
 * lock. executeBindings() snapshots and clears them, re-reads only the affected observables and
 * writes the matching views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BindingAdapters;

import com.torrevik.R;

import app.databinding.ObservableString;

import pwyw.ui.EvvaFenContributionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContributionSliderBindingImpl extends ContributionSliderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots of the views found by id rather than by binding tag. The tv_dollar_per_month view lands
   * in slot 9, which the constructor passes as subtitleView, while slots 4 and 5 become
   * dollarLabel and monthLabel.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_header, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.slider_container, 7);
    sViewsWithIds.put(R.id.seekbar_contribution, 8);
    sViewsWithIds.put(R.id.tv_dollar_per_month, 9);
  }

  private final ConstraintLayout mboundView0;

  private ContributionSliderBindingImpl.ClickRunnable mClickRunnable;

  /**
   * All bits stay set until the constructor's invalidateAll() resets the mask to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ContributionSliderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ContributionSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (com.google.android.material.button.MaterialButton) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6], (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[8], (android.widget.FrameLayout) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
    // Only views located through binding tags have those tags cleared: the button, the root,
    // amountLabel and titleView.
    this.actionButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.amountLabel.setTag(null);
    this.titleView.setTag(null);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the contribution observable and 1 the progress observable, as registered in
    // executeBindings(). Only field id 0, a change of the whole value, sets a bit and returns
    // true.
    switch (localFieldId) {
    case 0 :
      return onChangeObservable1((ObservableString) object, fieldId);
    case 1 :
      return onChangeObservable2((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObservable1(ObservableString Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeObservable2(ObservableString Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public void setViewState(EvvaFenContributionViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // 11 is the same id that setVariable() routes to this setter.
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _boolean = false;
    // 11 is the only variable id this binding takes; any other id leaves it untouched and returns
    // false.
    if (11 == variableId) {
      setViewState((EvvaFenContributionViewModel) variable);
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
    androidx.databinding.ObservableField progress = null;
    EvvaFenContributionViewModel javaLangObjectNullViewState = null;
    androidx.databinding.ObservableField contribution = null;
    java.lang.String progressGet = null;
    java.lang.String contributionGet = null;
    ContributionSliderBindingImpl.ClickRunnable androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub = null;

    // 0xf covers every bit, so any pending change enters this block and loads mViewState once.
    if ((dirtyFlags & 0xfL) != 0) {






        javaLangObjectNullViewState = mViewState;

        // 0xd is 0x8|0x4|0x1, 0xe is 0x8|0x4|0x2 and 0xc is 0x8|0x4. For example, setViewState()
        // alone leaves 0x4, which overlaps all three, so both observables are re-read and
        // re-registered and the click stub is rebuilt; a progress change leaves 0x2, and only
        // amountLabel is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

                if (javaLangObjectNullViewState != null) {
                    // read viewState.contribution
                    contribution = javaLangObjectNullViewState.getContributionLiveData();
                }
            // This is called even with null, so after the view state changes the old observable no
            // longer drives onFieldChange().
            updateRegistration(0, contribution);
            if (contribution != null) {
                // read viewState.contribution.get()
                contributionGet = (java.lang.String) contribution.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (javaLangObjectNullViewState != null) {
                    // read viewState.progress
                    progress = javaLangObjectNullViewState.getProgressLiveData();
                }
            updateRegistration(1, progress);
            if (progress != null) {
                // read viewState.progress.get()
                progressGet = (java.lang.String) progress.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The stub is built only for a non-null view state; otherwise it stays null and
                // the button's listener is cleared below.
                if (javaLangObjectNullViewState != null) {
                    // read (viewState::notifySelection)
                    androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub = (((mClickRunnable == null) ? (mClickRunnable = new ContributionSliderBindingImpl.ClickRunnable()) : mClickRunnable).withViewState(javaLangObjectNullViewState));
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub != null) BindingAdapters.setOnClickRunnable(this.actionButton, androidDatabindingAdaptersViewBindingAdapterSetOnClickListenerStub);
        else this.actionButton.setOnClickListener(null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The progress text goes to amountLabel and the contribution text to titleView; a null
        // observable or view state passes null text.
        TextViewBindingAdapter.setText(this.amountLabel, progressGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.titleView, contributionGet);
    }
  }
  // Listener Stub Implementations
  public static class ClickRunnable implements java.lang.Runnable {
    private EvvaFenContributionViewModel viewState;
    /**
     * Returns null for a null view state so the caller removes the listener, and the single stub
     * instance is reused with its field replaced. run() calls notifySelection() on the stored view
     * state.
     */
    public ContributionSliderBindingImpl.ClickRunnable withViewState(EvvaFenContributionViewModel value) {
        viewState = value;
        return ((value == null) ? null : this);
    }
    public void run() {
      viewState.notifySelection();
    }
}
}
