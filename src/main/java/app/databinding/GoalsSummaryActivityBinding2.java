/*
 * Binds the goals summary screen's layout. It finds the root, app bar, toolbar and pager views
 * once and hands them to the parent class, but it observes no data and writes no values into the
 * views. The dirty-flag cycle still runs: invalidateAll marks, requestRebind schedules, and
 * executeBindings clears, so a rebind pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class GoalsSummaryActivityBinding2 extends GoalsSummaryActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the array needs 4 entries.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appbar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.pager, 3);
  }

  public GoalsSummaryActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private GoalsSummaryActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the parent there are no observable local fields, which is why onFieldChange has
    // no cases.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setGoalsSummary((com.torrevik.summary.views.GoalsSummaryActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the activity. No dirty bit is set and no rebind is requested, as executeBindings
   * reads nothing from it.
   */
  public void setGoalsSummary(@Nullable com.torrevik.summary.views.GoalsSummaryActivity goalsSummary) {
    this.mActivity = goalsSummary;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
