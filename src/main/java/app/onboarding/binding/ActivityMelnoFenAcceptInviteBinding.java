/*
 * Holds typed references to the six required views of R.layout.activity_dream_team_accept_invite.
 * Both inflate overloads load that layout and finish in bind, which checks each child in
 * declaration order and builds the holder through the private constructor only when all are
 * present; getRoot returns the cast root. A missing child aborts with an exception naming its
 * resource, so no instance exists with an unset field.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import com.torrevik.R;

public final class ActivityMelnoFenAcceptInviteBinding {
  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final TextView caption;

  @NonNull
  public final SquircleImageComponent illustration;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TitleCenteredComponent title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMelnoFenAcceptInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupComponent buttonGroup, @NonNull TextView caption,
      @NonNull SquircleImageComponent illustration, @NonNull TextView terms,
      @NonNull TitleCenteredComponent title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.caption = caption;
    this.illustration = illustration;
    this.terms = terms;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMelnoFenAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMelnoFenAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: a supplied parent only shapes the root's layout params,
    // and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_dream_team_accept_invite, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMelnoFenAcceptInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and lands on the error lines, with id naming the
    // first view not found.
    missingId: {
      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.illustration;
      SquircleImageComponent illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TitleCenteredComponent title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout makes a root of another type fail with ClassCastException
      // after all six lookups succeed.
      return new ActivityMelnoFenAcceptInviteBinding((ConstraintLayout) rootView, buttonGroup,
          caption, illustration, terms, title, toolbar);
    }
    // Example: a layout without a terms view passes the first three checks and breaks at the
    // fourth, and the message then carries the terms entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
