/*
 * Looks up the views of the goal-invitation screen layout once and holds them as typed final
 * fields, so callers reach each button, the image, the texts and the toolbar without repeated
 * lookups. Both inflate overloads inflate the layout and pass the new root to bind, which does
 * every lookup in turn. The first required view that is not found stops the lookups and raises an
 * exception naming that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torrevik.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAcceptGoalInvitationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnJoinGoal;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final SimpleDraweeView ivGoalImage;

  /**
   * Holds the same view object as the root: bind passes the root, cast to ConstraintLayout, for
   * this argument as well as for rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the included toolbar layout; bind builds it by calling ToolbarBinding.bind on the view
   * found under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView tvTitle;

  private ActivityAcceptGoalInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnJoinGoal, @NonNull MaterialButton btnSkip,
      @NonNull MaterialCardView imageContainer, @NonNull SimpleDraweeView ivGoalImage,
      @NonNull ConstraintLayout contentLayout, ToolbarBinding toolbar,
      @NonNull TextView tvGoalName, @NonNull TextView tvTargetAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoinGoal = btnJoinGoal;
    this.btnSkip = btnSkip;
    this.imageContainer = imageContainer;
    this.ivGoalImage = ivGoalImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.tvGoalName = tvGoalName;
    this.tvTargetAmount = tvTargetAmount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAcceptGoalInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptGoalInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root rather
    // than the parent, while still using parent, when given, to build layout parameters; attaching
    // by hand afterwards lets bind work on that root.
    View root = inflater.inflate(R.layout.activity_accept_goal_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptGoalInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id before its lookup, so when a lookup returns null and the
    // break leaves this block, id still names the missing view and the message below reports it.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_join_goal;
      MaterialButton btnJoinGoal = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGoal == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaterialCardView imageContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_goal_image;
      SimpleDraweeView ivGoalImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoalImage == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(contentLayout);

      id = R.id.tv_goal_name;
      TextView tvGoalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoalName == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      TextView tvTargetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAcceptGoalInvitationBinding((ConstraintLayout) rootView, btnJoinGoal,
          btnSkip, imageContainer, ivGoalImage, rootView1, toolbar, tvGoalName, tvTargetAmount,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
