/*
 * View binding for the referral screen with no observable data: it inflates the layout, looks up
 * each required child by id and exposes the children as final fields. bind checks the views in a
 * fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. The toolbar child is wrapped in its own ToolbarBinding before the instance
 * is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

import androidx.viewbinding.ViewBindings;

public final class ReferralBinding {
  /**
   * Private; callers reach it through getRoot, and it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tapToShareText;

  @NonNull
  public final TextView timeOfferText;

  @NonNull
  public final TextView titleText;

  /**
   * Binding for the included toolbar, built from the toolbar child view in bind.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private ReferralBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView headerImage, @NonNull MaterialButton inviteButton,
      @NonNull TextView rewardsText, @NonNull ScrollView scrollView,
      @NonNull TextView tapToShareText, @NonNull TextView timeOfferText,
      @NonNull TextView titleText, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerImage = headerImage;
    this.inviteButton = inviteButton;
    this.rewardsText = rewardsText;
    this.scrollView = scrollView;
    this.tapToShareText = tapToShareText;
    this.timeOfferText = timeOfferText;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so callers
    // place the view in a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets a parent still supply
    // layout params, while bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still
    // holding the view it failed on. Example: if tapToShare is missing, id is R.id.tapToShare when
    // the break runs, so the message names that resource.
    missingId: {
      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.rewards;
      TextView rewardsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tapToShare;
      TextView tapToShareText = ViewBindings.findChildViewById(rootView, id);
      if (tapToShareText == null) {
        break missingId;
      }

      id = R.id.timeOffer;
      TextView timeOfferText = ViewBindings.findChildViewById(rootView, id);
      if (timeOfferText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is bound as its own binding rather than kept as a
      // plain view.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ReferralBinding((ConstraintLayout) rootView, bodyText, headerImage, inviteButton,
          rewardsText, scrollView, tapToShareText, timeOfferText, titleText, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
