/*
 * Binds the activity_savings_invest_split layout by looking up each required child view once and
 * keeping typed references. inflate creates the view tree and then calls bind, which searches the
 * children in a fixed order and either builds the holder or throws naming the first id not found.
 * After construction the object only hands out these references and the root.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public final class SavingsInvestSplitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ig* and sg* fields form two parallel sets: three badges, a button, a caption, a section
   * layout and a title. Only the sg set also has a checkmark image.
   */
  @NonNull
  public final SquircleImageComponent igBadge1;

  @NonNull
  public final SquircleImageComponent igBadge2;

  @NonNull
  public final SquircleImageComponent igBadge3;

  @NonNull
  public final ButtonPrimaryComponent igButton;

  @NonNull
  public final TextView igCaption;

  @NonNull
  public final ConstraintLayout igSection;

  @NonNull
  public final TextView igTitle;

  /**
   * Guideline is a ConstraintLayout helper, but it is looked up and required like any other child.
   */
  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final SquircleImageComponent sgBadge1;

  @NonNull
  public final SquircleImageComponent sgBadge2;

  @NonNull
  public final SquircleImageComponent sgBadge3;

  @NonNull
  public final ButtonPrimaryComponent sgButton;

  @NonNull
  public final TextView sgCaption;

  @NonNull
  public final ImageView sgCheckmark;

  @NonNull
  public final ConstraintLayout sgSection;

  @NonNull
  public final TextView sgTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SavingsInvestSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquircleImageComponent igBadge1, @NonNull SquircleImageComponent igBadge2,
      @NonNull SquircleImageComponent igBadge3, @NonNull ButtonPrimaryComponent igButton,
      @NonNull TextView igCaption, @NonNull ConstraintLayout igSection, @NonNull TextView igTitle,
      @NonNull Guideline middleLine, @NonNull SquircleImageComponent sgBadge1,
      @NonNull SquircleImageComponent sgBadge2, @NonNull SquircleImageComponent sgBadge3,
      @NonNull ButtonPrimaryComponent sgButton, @NonNull TextView sgCaption,
      @NonNull ImageView sgCheckmark, @NonNull ConstraintLayout sgSection,
      @NonNull TextView sgTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.igBadge1 = igBadge1;
    this.igBadge2 = igBadge2;
    this.igBadge3 = igBadge3;
    this.igButton = igButton;
    this.igCaption = igCaption;
    this.igSection = igSection;
    this.igTitle = igTitle;
    this.middleLine = middleLine;
    this.sgBadge1 = sgBadge1;
    this.sgBadge2 = sgBadge2;
    this.sgBadge3 = sgBadge3;
    this.sgButton = sgButton;
    this.sgCaption = sgCaption;
    this.sgCheckmark = sgCheckmark;
    this.sgSection = sgSection;
    this.sgTitle = sgTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsInvestSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsInvestSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; the view is then
    // added explicitly. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_savings_invest_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so if a required child is missing, the exception is thrown with
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SavingsInvestSplitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the id just searched for.
    missingId: {
      // Each step assigns id before it searches; that is what lets the error message name the view
      // that failed.
      id = R.id.ig_badge_1;
      SquircleImageComponent igBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igBadge1 == null) {
        break missingId;
      }

      id = R.id.ig_badge_2;
      SquircleImageComponent igBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igBadge2 == null) {
        break missingId;
      }

      id = R.id.ig_badge_3;
      SquircleImageComponent igBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igBadge3 == null) {
        break missingId;
      }

      id = R.id.ig_button;
      ButtonPrimaryComponent igButton = ViewBindings.findChildViewById(rootView, id);
      if (igButton == null) {
        break missingId;
      }

      id = R.id.ig_caption;
      TextView igCaption = ViewBindings.findChildViewById(rootView, id);
      if (igCaption == null) {
        break missingId;
      }

      id = R.id.ig_section;
      ConstraintLayout igSection = ViewBindings.findChildViewById(rootView, id);
      if (igSection == null) {
        break missingId;
      }

      id = R.id.ig_title;
      TextView igTitle = ViewBindings.findChildViewById(rootView, id);
      if (igTitle == null) {
        break missingId;
      }

      // For example, if the layout lacks middle_line, the seven ig lookups succeed, this one
      // returns null, id stays R.id.middle_line, and the message ends with that id's full resource
      // name.
      id = R.id.middle_line;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.sg_badge_1;
      SquircleImageComponent sgBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (sgBadge1 == null) {
        break missingId;
      }

      id = R.id.sg_badge_2;
      SquircleImageComponent sgBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (sgBadge2 == null) {
        break missingId;
      }

      id = R.id.sg_badge_3;
      SquircleImageComponent sgBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (sgBadge3 == null) {
        break missingId;
      }

      id = R.id.sg_button;
      ButtonPrimaryComponent sgButton = ViewBindings.findChildViewById(rootView, id);
      if (sgButton == null) {
        break missingId;
      }

      id = R.id.sg_caption;
      TextView sgCaption = ViewBindings.findChildViewById(rootView, id);
      if (sgCaption == null) {
        break missingId;
      }

      // Only the sg group has a checkmark, so this lookup has no ig counterpart.
      id = R.id.sg_checkmark;
      ImageView sgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (sgCheckmark == null) {
        break missingId;
      }

      id = R.id.sg_section;
      ConstraintLayout sgSection = ViewBindings.findChildViewById(rootView, id);
      if (sgSection == null) {
        break missingId;
      }

      id = R.id.sg_title;
      TextView sgTitle = ViewBindings.findChildViewById(rootView, id);
      if (sgTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException even when every child was found.
      return new SavingsInvestSplitBinding((ConstraintLayout) rootView, igBadge1, igBadge2,
          igBadge3, igButton, igCaption, igSection, igTitle, middleLine, sgBadge1, sgBadge2,
          sgBadge3, sgButton, sgCaption, sgCheckmark, sgSection, sgTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
