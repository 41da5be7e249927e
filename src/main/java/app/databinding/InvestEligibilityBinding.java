/*
 * View binding for the invest-eligibility screen, built without the data binding runtime. inflate
 * builds the view tree, then bind looks up each required child by id and wraps the children in an
 * immutable holder. bind checks the children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names the missing resource. The toolbar child is wrapped
 * again by ToolbarBinding.bind, so its inner views are reachable through the toolbar field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import androidx.viewbinding.ViewBindings;

public final class InvestEligibilityBinding {
  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final MaterialButton startInvestingButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException once all children
   * are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private InvestEligibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton learnMoreButton, @NonNull MaterialButton startInvestingButton,
      @NonNull LinearLayout buttonsContainer, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.startInvestingButton = startInvestingButton;
    this.buttonsContainer = buttonsContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater still takes layout params
    // from parent, but it returns the layout root rather than the parent, and addView then
    // attaches that root explicitly.
    View root = inflater.inflate(R.layout.activity_invest_eligibility, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestEligibilityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.btn_learn_more;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, R.id.btn_learn_more);
      if (learnMoreButton == null) {
        // Breaking out of the labeled block skips the constructor and goes to the error path, with
        // id still set to this view's id.
        break missingId;
      }

      id = R.id.btn_start_investing;
      MaterialButton startInvestingButton = ViewBindings.findChildViewById(rootView, R.id.btn_start_investing);
      if (startInvestingButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, R.id.buttons_container);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new InvestEligibilityBinding((ConstraintLayout) rootView, learnMoreButton,
          startInvestingButton, buttonsContainer, recyclerView, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the exception
    // message. If the second lookup fails, for example, the message ends with the name of
    // btn_start_investing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
