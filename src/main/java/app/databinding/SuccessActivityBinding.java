/*
 * View binding for a success screen: a badge image, header and body text, and an action button
 * with a caption. inflate builds the layout, and bind resolves each child by id in a fixed order.
 * bind stops at the first child missing and throws a NullPointerException with its resource name.
 * getRoot and the public root field refer to the same ConstraintLayout, because bind passes the
 * incoming view for both constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import androidx.viewbinding.ViewBindings;

public final class SuccessActivityBinding {
  /**
   * The same object that getRoot returns, taken from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView actionCaption;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  /**
   * Backing value for getRoot. It comes from the same cast as root, so the two are never different
   * objects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private SuccessActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView badgeImage, @NonNull MaterialButton actionButton,
      @NonNull TextView actionCaption, @NonNull TextView headerText, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.root = root;
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
    this.actionCaption = actionCaption;
    this.headerText = headerText;
    this.bodyText = bodyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout's own root. parent,
    // when given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup and is cast directly, so a root of another type fails here with
      // ClassCastException before any child is checked.
      ConstraintLayout roott = (ConstraintLayout) rootView;

      // Each step records the id before the lookup, so the failure path below can name it.
      id = R.id.success_activity_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.success_activity_badge);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.success_activity_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.success_activity_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.success_activity_button_caption;
      TextView actionCaption = ViewBindings.findChildViewById(rootView, R.id.success_activity_button_caption);
      if (actionCaption == null) {
        break missingId;
      }

      id = R.id.success_activity_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.success_activity_header);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.success_activity_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.success_activity_text);
      if (bodyText == null) {
        break missingId;
      }

      return new SuccessActivityBinding((ConstraintLayout) rootView, roott, badgeImage,
          actionButton, actionCaption, headerText, bodyText);
    }
    // Reached only by a break, so id holds the first missing view. For example, if the badge,
    // button and caption are found but the header is not, the message names
    // success_activity_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
