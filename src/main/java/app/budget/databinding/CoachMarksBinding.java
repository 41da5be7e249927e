/*
 * Base of the coach-marks screen binding. It exposes the rounded container and the close button,
 * and holds the BudgetCoachMarksActivity whose values the layout shows, which subclasses set
 * through setCoachMarksActivity.
 */
package app.budget.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.budget.bottomsheet.BudgetCoachMarksActivity;
import com.torrevik.widgets.RoundedFrameLayout;

public abstract class CoachMarksBinding extends ViewDataBinding {
  public final RoundedFrameLayout container;

  public final MaterialButton closeButton;

  protected BudgetCoachMarksActivity activity;

  protected CoachMarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedFrameLayout container, MaterialButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
  }

  public abstract void setCoachMarksActivity(
      BudgetCoachMarksActivity coachMarksActivity);
}
