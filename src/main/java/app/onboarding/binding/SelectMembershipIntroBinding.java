/*
 * Binds the activity_select_membership_intro layout: a button, two AppCompatTextViews, a title and
 * a toolbar under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which looks each child up in a fixed order and either builds the holder or throws naming the
 * first id not found. The resulting object only exposes these references and the root.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.R;

public final class SelectMembershipIntroBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimaryComponent button;

  /**
   * Bound from a view id whose name differs from this field's, so an error message names that id
   * rather than the field.
   */
  @NonNull
  public final AppCompatTextView personJob;

  @NonNull
  public final AppCompatTextView personName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private SelectMembershipIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryComponent button, @NonNull AppCompatTextView personJob,
      @NonNull AppCompatTextView personName, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.personJob = personJob;
    this.personName = personName;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMembershipIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMembershipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can still supply layout params. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_membership_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the add, so a missing child throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SelectMembershipIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, skipping
    // construction.
    missingId: {
      id = R.id.button;
      ButtonPrimaryComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The ids searched for personJob and personName are not the field names. For example, if the
      // job text view is absent, the button lookup succeeds, this returns null, and the message
      // shows this id's resource name.
      id = R.id.dan_job;
      AppCompatTextView personJob = ViewBindings.findChildViewById(rootView, id);
      if (personJob == null) {
        break missingId;
      }

      id = R.id.dan_name;
      AppCompatTextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all children were found.
      return new SelectMembershipIntroBinding((ConstraintLayout) rootView, button, personJob,
          personName, title, toolbar);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
