/*
 * Holds typed references to the views of the activity_pay_bills layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and fails at once if any is absent. Callers that
 * already have an inflated tree can call bind directly. The result is a set of final fields plus
 * the root, which getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import androidx.viewbinding.ViewBindings;

public final class ActivityPayBillsBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  public final ButtonPrimaryComponent checkButton;

  public final CaptionCenteredComponent checkCaption;

  public final ImageView checkImage;

  public final TitleCenteredComponent checkTitle;

  public final Guideline middleLine;

  public final ButtonPrimaryComponent onlineButton;

  public final CaptionCenteredComponent onlineCaption;

  public final ImageView onlineImage;

  public final ConstraintLayout onlineSection;

  public final TitleCenteredComponent onlineTitle;

  public final ConstraintLayout sgSection;

  public final Toolbar toolbar;

  private ActivityPayBillsBinding(ConstraintLayout rootView,
      ButtonPrimaryComponent checkButton, CaptionCenteredComponent checkCaption,
      ImageView checkImage, TitleCenteredComponent checkTitle,
      Guideline middleLine, ButtonPrimaryComponent onlineButton,
      CaptionCenteredComponent onlineCaption, ImageView onlineImage,
      ConstraintLayout onlineSection, TitleCenteredComponent onlineTitle,
      ConstraintLayout sgSection, Toolbar toolbar) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.checkCaption = checkCaption;
    this.checkImage = checkImage;
    this.checkTitle = checkTitle;
    this.middleLine = middleLine;
    this.onlineButton = onlineButton;
    this.onlineCaption = onlineCaption;
    this.onlineImage = onlineImage;
    this.onlineSection = onlineSection;
    this.onlineTitle = onlineTitle;
    this.sgSection = sgSection;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must place getRoot() into a hierarchy itself.
   */
  public static ActivityPayBillsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to inflate lets it build layout params suited to that parent while attachToRoot
   * stays false, so bind still receives the layout's own root rather than the parent; attaching is
   * done afterwards by addView. When attachToParent is true, parent must not be null, or addView
   * throws a NullPointerException.
   */
  public static ActivityPayBillsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve required children under rootView by id, in the fixed order below, and
   * returns a binding only if every one is found.
   */
  public static ActivityPayBillsBinding bind(View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so all failures
    // share the single error path below. When several views are missing, only the first in lookup
    // order is reported.
    missingId: {
      id = R.id.check_button;
      ButtonPrimaryComponent checkButton = (ButtonPrimaryComponent) ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.check_caption;
      CaptionCenteredComponent checkCaption = (CaptionCenteredComponent) ViewBindings.findChildViewById(rootView, id);
      if (checkCaption == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.check_title;
      TitleCenteredComponent checkTitle = (TitleCenteredComponent) ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Guideline middleLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.online_button;
      ButtonPrimaryComponent onlineButton = (ButtonPrimaryComponent) ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.online_caption;
      CaptionCenteredComponent onlineCaption = (CaptionCenteredComponent) ViewBindings.findChildViewById(rootView, id);
      if (onlineCaption == null) {
        break missingId;
      }

      id = R.id.online_image;
      ImageView onlineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineImage == null) {
        break missingId;
      }

      id = R.id.online_section;
      ConstraintLayout onlineSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onlineSection == null) {
        break missingId;
      }

      id = R.id.online_title;
      TitleCenteredComponent onlineTitle = (TitleCenteredComponent) ViewBindings.findChildViewById(rootView, id);
      if (onlineTitle == null) {
        break missingId;
      }

      id = R.id.sg_section;
      ConstraintLayout sgSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sgSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPayBillsBinding((ConstraintLayout) rootView, checkButton, checkCaption,
          checkImage, checkTitle, middleLine, onlineButton, onlineCaption, onlineImage,
          onlineSection, onlineTitle, sgSection, toolbar);
    }
    // Turns the numeric id into its full resource name, ending in id/check_button when the first
    // lookup failed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
