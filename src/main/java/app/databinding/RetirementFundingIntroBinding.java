/*
 * Binds the views of the retirement funding intro layout: a button group, caption, headline, title
 * and toolbar under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up each required child in a fixed order and returns a binding only when all
 * five are found; otherwise it throws with the resource name of the first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;

public final class RetirementFundingIntroBinding {
  private final ConstraintLayout rootView;

  public final ButtonGroupComponent buttonGroup;

  public final TextView captionText;

  public final TextView headlineText;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all references non-null.
   */
  private RetirementFundingIntroBinding(ConstraintLayout rootView,
      ButtonGroupComponent buttonGroup, TextView captionText,
      TextView headlineText, TextView titleText, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.captionText = captionText;
    this.headlineText = headlineText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RetirementFundingIntroBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout's root comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static RetirementFundingIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind's input is the layout root itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_retirement_funding_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RetirementFundingIntroBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names that view.
    missingId: {
      // The button group is looked up under the id named button.
      id = R.id.button;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RetirementFundingIntroBinding((ConstraintLayout) rootView, buttonGroup,
          captionText, headlineText, titleText, toolbar);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
