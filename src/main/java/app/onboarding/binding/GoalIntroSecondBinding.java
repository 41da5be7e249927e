/*
 * Holds references to the views of the activity_goal_intro_2 layout: a ConstraintLayout root, an
 * image button, a title, a toolbar and a top image. Callers either go through inflate, which
 * creates the view tree and passes it to bind, or hand an existing view to bind directly. bind
 * fills every field or throws, so an instance never carries a null view.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;

public final class GoalIntroSecondBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImage;

  private GoalIntroSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalIntroSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalIntroSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root's layout params are
    // built for it, and the view is attached below instead. As a result, attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_goal_intro_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalIntroSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root
      // cannot satisfy any of these ids.
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GoalIntroSecondBinding((ConstraintLayout) rootView, button, title, toolbar,
          topImage);
    }
    // getResourceName turns the int id into its full resource name, so the exception text names
    // the view, for example one ending in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
