/*
 * Binds the activity_waiting_for_partner layout: a button, caption, illustration, terms text, a
 * centered title component and a toolbar under a ConstraintLayout root. inflate builds the tree
 * and hands it to bind. bind looks up each child in a fixed order, then either builds the holder
 * or throws with the resource name of the first id not found.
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

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import com.torrevik.R;

public final class WaitingForPartnerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimaryComponent button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final SquircleImageComponent illustration;

  @NonNull
  public final TextView terms;

  /**
   * The title is a TitleCenteredComponent rather than a TextView, so the cast from the found view
   * must match that type in the layout.
   */
  @NonNull
  public final TitleCenteredComponent title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; created only by bind once all six children are known to be non-null.
   */
  private WaitingForPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryComponent button, @NonNull TextView caption,
      @NonNull SquircleImageComponent illustration, @NonNull TextView terms,
      @NonNull TitleCenteredComponent title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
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
  public static WaitingForPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingForPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_waiting_for_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the add, so a missing child throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static WaitingForPartnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out here with id still holding the id just searched, so construction
    // is skipped.
    missingId: {
      id = R.id.button;
      ButtonPrimaryComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // For example, if terms is absent, the button, caption and illustration lookups succeed,
      // this returns null, and the message ends with the terms id's resource name.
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException even when
      // all children were found.
      return new WaitingForPartnerBinding((ConstraintLayout) rootView, button, caption, illustration,
          terms, title, toolbar);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
