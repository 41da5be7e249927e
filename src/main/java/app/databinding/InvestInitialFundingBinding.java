/*
 * View binding for the initial investment funding layout. inflate inflates it unattached, adds it
 * to the parent only on request, and passes the root to bind. bind looks up each required child by
 * id, wraps the included toolbar view in its own ToolbarBinding and builds the holder. The first
 * lookup that returns null stops bind, which throws a NullPointerException naming that view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.ButtonSecondarySmallComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;

import androidx.viewbinding.ViewBindings;

public final class InvestInitialFundingBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ButtonSecondarySmallComponent buttonCalculations;

  public final ButtonGroupComponent buttonGroup;

  public final ImageView image;

  public final TitleSubAltComponent titleSubtitle;

  public final ToolbarBinding toolbar;

  private InvestInitialFundingBinding(ConstraintLayout rootView,
      ButtonSecondarySmallComponent buttonCalculations, ButtonGroupComponent buttonGroup,
      ImageView image, TitleSubAltComponent titleSubtitle, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCalculations = buttonCalculations;
    this.buttonGroup = buttonGroup;
    this.image = image;
    this.titleSubtitle = titleSubtitle;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InvestInitialFundingBinding inflate(LayoutInflater inflater) {
    // A null parent and false mean no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static InvestInitialFundingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invest_initial_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InvestInitialFundingBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    // A break skips the return and reaches the error path with id set to the lookup that failed;
    // for example, a missing image leaves id as R.id.image.
    missingId: {
      id = R.id.button_calculations;
      ButtonSecondarySmallComponent buttonCalculations =
          (ButtonSecondarySmallComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculations == null) {
        break missingId;
      }

      id = R.id.button_group;
      ButtonGroupComponent buttonGroup =
          (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_subtitle;
      TitleSubAltComponent titleSubtitle =
          (TitleSubAltComponent) ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in its own binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new InvestInitialFundingBinding((ConstraintLayout) rootView, buttonCalculations,
          buttonGroup, image, titleSubtitle, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
