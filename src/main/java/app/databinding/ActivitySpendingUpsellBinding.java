/*
 * Holds typed references to the views of the spending upsell layout. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by ID and returns a binding, or throws
 * if one is absent. The root ConstraintLayout doubles as contentLayout, so both fields point at
 * the same view, and nothing changes after construction.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class ActivitySpendingUpsellBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final FrameLayout buttonContainer;

  public final ConstraintLayout contentLayout;

  public final ViewPager2 pager;

  private ActivitySpendingUpsellBinding(ConstraintLayout rootView,
      MaterialButton button, FrameLayout buttonContainer,
      ConstraintLayout contentLayout, ViewPager2 pager) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.contentLayout = contentLayout;
    this.pager = pager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySpendingUpsellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySpendingUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterward, so parent must
    // be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_spending_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySpendingUpsellBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the first missing view; e.g. if button is found but button_container is not, the exception
    // carries button_container's resource name.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so bind needs rootView to be a ConstraintLayout or
      // the cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivitySpendingUpsellBinding((ConstraintLayout) rootView, button, buttonContainer,
          contentLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
