/*
 * Holds direct references to the views of the budget details screen, so callers reach them as
 * fields instead of searching the view tree. The inflate overloads turn the layout resource into a
 * view hierarchy and pass its root to bind. bind looks up each required child by id and builds the
 * immutable holder, and getRoot returns the top view to use as the screen's content. A binding is
 * produced only when all seven children are present.
 */
package app.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrevik.R;

public final class ActivityBudgetDetailsBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomConstraintView;

  public final TextView bottomText;

  public final ImageView chevronLeft;

  public final ImageView chevronRight;

  public final FloatingActionButton ratingButton;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  private ActivityBudgetDetailsBinding(ConstraintLayout rootView,
      ConstraintLayout bottomConstraintView, TextView bottomText,
      ImageView chevronLeft, ImageView chevronRight,
      FloatingActionButton ratingButton, Toolbar toolbar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomConstraintView = bottomConstraintView;
    this.bottomText = bottomText;
    this.chevronLeft = chevronLeft;
    this.chevronRight = chevronRight;
    this.ratingButton = ratingButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBudgetDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBudgetDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view itself afterwards, so one path serves
    // both cases; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_budget_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBudgetDetailsBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Labeled block: each lookup assigns id before searching, and the first null result breaks out
    // with id still naming that view, skipping the constructor. Lookups run in a fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.bottom_constraint_view;
      ConstraintLayout bottomConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintView == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.chevron_left;
      ImageView chevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeft == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.rating_image_view;
      FloatingActionButton ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBudgetDetailsBinding((ConstraintLayout) rootView, bottomConstraintView,
          bottomText, chevronLeft, chevronRight, ratingButton, toolbar, viewPager);
    }
    // Reached only when a lookup failed; the resource name turns the numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
