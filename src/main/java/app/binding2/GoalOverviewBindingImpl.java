/*
 * Keeps the insights screen's texts, badges and click listeners in step with an
 * EvvaFenInsightsViewModel. Changes reach executeBindings as bits in mDirtyFlags: setViewState
 * sets one, each watched observable sets its own through onFieldChange, and invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the bits under the lock, then redoes only the
 * parts whose bits are set, re-registering each observable it reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ObservableString;
import com.torrevik.design.qdl2.nonapproved.StackedImagesComponent;
import pwyw.ui.EvvaFenInsightsViewModel;
import ui.coordinators.StackedImagesCoordinator;

/**
 * Binding of viewmodel_pwyw_insights: the greeting and the three insights (value, then title) in the
 * text views in field order, the goal badges in the stacked images, the toolbar's back and the footer's
 * next. Local fields 0 to 6 are the seven texts and 7 the goal badges; dirty bits 0x1 to 0x80 follow
 * them, 0x100 is a new view state and 0x200 a full rebind.
 */
public class GoalOverviewBindingImpl extends GoalOverviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;
  private final TextView[] textViews;
  private long mDirtyFlags = -1L;

  public GoalOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the number of mapped views: the root at index 0 and the twelve children the superclass
    // constructor receives.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private GoalOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the count of local observable fields, the same range onFieldChange accepts.
    super(bindingComponent, root, 8
        , (android.widget.ImageView) bindings[1]
        , (StackedImagesComponent) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    for (int i = 1; i < bindings.length; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // Same order as the texts array in executeBindings, so index i pairs the i-th text with the
    // i-th view; reordering one without the other puts texts in the wrong views.
    this.textViews = new TextView[] {titleView, subtitleView, amountView, dateView, statusView, progressView, descriptionView};
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not or-ed: the 0x200 bit alone makes every check in executeBindings pass.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 11 is taken; any other id returns false, telling the caller it was not set.
    if (11 == variableId) {
      setViewState((EvvaFenInsightsViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewState(EvvaFenInsightsViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the observable's own value.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 8) {
      // Example: a change in local field 3 sets bit 0x8, so the next pass rebinds only the fourth
      // text view.
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Cleared inside the lock, so a change arriving during this pass sets fresh bits that the
      // next pass picks up.
      mDirtyFlags = 0;
    }
    EvvaFenInsightsViewModel viewState = mViewState;
    // With no view state every slot is null, so each text is cleared and its observable
    // unregistered.
    ObservableString[] texts = viewState == null ? new ObservableString[7] : new ObservableString[] {
        viewState.getGreeting(),
        viewState.getFirstValue(), viewState.getFirstTitle(),
        viewState.getSecondValue(), viewState.getSecondTitle(),
        viewState.getThirdValue(), viewState.getThirdTitle()};
    for (int i = 0; i < texts.length; i++) {
      if ((dirtyFlags & ((1L << i) | 0x300L)) != 0) {
        updateRegistration(i, texts[i]);
        TextViewBindingAdapter.setText(textViews[i], texts[i] == null ? null : texts[i].get());
      }
    }
    if ((dirtyFlags & 0x380L) != 0) {
      ObservableField<StackedImagesCoordinator> goals = viewState == null ? null : viewState.getGoals();
      updateRegistration(7, goals);
      StackedImagesCoordinator goalsGet = goals == null ? null : goals.get();
      // A null coordinator leaves the one already set on the stacked images in place.
      if (goalsGet != null) {
        this.stackedImages.setCoordinator(goalsGet);
      }
    }
    // The listeners depend only on the view state, so they are reset on a new state or a full
    // rebind, never on a field change.
    if ((dirtyFlags & 0x300L) != 0) {
      this.toolbar.setNavigationOnClickListener(viewState == null ? null : viewState.getBackListener());
      this.footerView.setOnClickListener(viewState == null ? null : viewState.getElevatorListener());
    }
  }
}
