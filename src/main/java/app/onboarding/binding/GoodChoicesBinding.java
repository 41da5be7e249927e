/*
 * Holds references to the views of the activity_good_choices layout: a ConstraintLayout root, a
 * primary button component, a caption, a LinearLayoutCompat list of dots, a title and a toolbar.
 * inflate creates the view tree and passes it to bind, or callers pass an existing view to bind
 * directly. bind sets all five child fields or throws, so a built instance has no null view.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.R;

public final class GoodChoicesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimaryComponent button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayoutCompat dotList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private GoodChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryComponent button, @NonNull TextView caption,
      @NonNull LinearLayoutCompat dotList, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.caption = caption;
    this.dotList = dotList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only shapes the root's layout params, and
    // attaching happens below. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_good_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodChoicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches beneath rootView, not rootView itself. Each result is assigned
      // to the declared type, so a view with the right id but a different class fails with
      // ClassCastException rather than the missing-view message.
      ButtonPrimaryComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The checks run in the order button, caption, dot_list, title, toolbar. If both caption and
      // toolbar are absent, the exception names caption.
      id = R.id.dot_list;
      LinearLayoutCompat dotList = ViewBindings.findChildViewById(rootView, id);
      if (dotList == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new GoodChoicesBinding((ConstraintLayout) rootView, button, caption, dotList, title,
          toolbar);
    }
    // The int id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
