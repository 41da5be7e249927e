/*
 * Exposes the eight required views of R.layout.activity_dream_team_fork as final typed fields,
 * with the root reachable through getRoot. The inflate overloads create the view tree and delegate
 * to bind, which resolves each id in turn and calls the private constructor only after the last
 * one succeeds. The first absent id cuts the sequence short and becomes an exception naming that
 * resource, so every field of a returned binding is set.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.R;

public final class ActivityMelnoFenForkBinding {
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final MaterialButton singleButton;

  @NonNull
  public final MaterialButton teamButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMelnoFenForkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull ButtonGroupComponent buttonGroup,
      @NonNull TextView caption, @NonNull ImageView centerImage,
      @NonNull MaterialButton singleButton, @NonNull MaterialButton teamButton,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.buttonGroup = buttonGroup;
    this.caption = caption;
    this.centerImage = centerImage;
    this.singleButton = singleButton;
    this.teamButton = teamButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMelnoFenForkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMelnoFenForkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater derive layout params from it; with no
    // parent, the root's layout attributes are not turned into params.
    View root = inflater.inflate(R.layout.activity_dream_team_fork, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMelnoFenForkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return; every failed lookup breaks out with id left at
    // the value just tried.
    missingId: {
      id = R.id.button_bar;
      // Lookup starts at the root's children, so the root view itself never matches even if it
      // carries this id.
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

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

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.single_button;
      MaterialButton singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      id = R.id.team_button;
      MaterialButton teamButton = ViewBindings.findChildViewById(rootView, id);
      if (teamButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight views exist here; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityMelnoFenForkBinding((ConstraintLayout) rootView, buttonBar, buttonGroup,
          caption, centerImage, singleButton, teamButton, title, toolbar);
    }
    // Example: if single_button is absent, buttonBar through centerImage resolve, the fifth check
    // breaks, and getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
