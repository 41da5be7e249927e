/*
 * Holds references to the views of the activity_payday_jalvotor_intro layout: a ConstraintLayout
 * root, a button group component, a title, a toolbar, a top image and a plain top part view.
 * inflate creates the view tree and passes it to bind, while callers that already hold the view
 * call bind directly. The root is kept private and reached only through getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.R;

/**
 * Views of activity_payday_jalvotor_intro. bind either finds all five views or throws, so no field is
 * ever null.
 */
public final class PaydayJalvotorIntroBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topPart;

  private PaydayJalvotorIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupComponent buttonGroup, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageView topImage, @NonNull View topPart) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.title = title;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.topPart = topPart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaydayJalvotorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaydayJalvotorIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root's layout params are
    // built for it, and the view is attached below instead. As a result, attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payday_jalvotor_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaydayJalvotorIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_group;
      // findChildViewById searches beneath rootView, not rootView itself. A view with the right id
      // but another class fails the assignment with ClassCastException instead of the missing-view
      // message.
      ButtonGroupComponent buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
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

      id = R.id.top_part;
      // top_part is typed as a plain View, so a view of any class with that id passes this check.
      View topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PaydayJalvotorIntroBinding((ConstraintLayout) rootView, buttonGroup, title, toolbar,
          topImage, topPart);
    }
    // The int id becomes its full resource name. For example, a layout lacking only top_part
    // yields a message ending in id/top_part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
