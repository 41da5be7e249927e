/*
 * Gathers the seven required views of the welcome layout into final fields, so a screen can set
 * texts, images and the button without searching the tree. inflate loads the layout and calls
 * bind, which checks each id in order and constructs the holder only if all seven are present;
 * otherwise it throws with the missing resource's name. getRoot returns the root as a
 * ConstraintLayout.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.R;

public final class ActivityPresenterWelcomeBinding {
  @NonNull
  public final ButtonPrimaryComponent button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatTextView presenterJob;

  @NonNull
  public final AppCompatTextView presenterName;

  @NonNull
  public final ImageView pressLogos;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPresenterWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryComponent button, @NonNull TextView caption,
      @NonNull AppCompatTextView presenterJob, @NonNull AppCompatTextView presenterName,
      @NonNull ImageView pressLogos, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.caption = caption;
    this.presenterJob = presenterJob;
    this.presenterName = presenterName;
    this.pressLogos = pressLogos;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresenterWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresenterWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_dan_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresenterWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error lines, carrying in id the first
    // resource that was not found.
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

      id = R.id.dan_job;
      // The presenterJob and presenterName fields are filled from ids whose names differ from the
      // field names, so searching the layout by field name will not find them.
      AppCompatTextView presenterJob = ViewBindings.findChildViewById(rootView, id);
      if (presenterJob == null) {
        break missingId;
      }

      id = R.id.dan_name;
      AppCompatTextView presenterName = ViewBindings.findChildViewById(rootView, id);
      if (presenterName == null) {
        break missingId;
      }

      id = R.id.press_logos;
      ImageView pressLogos = ViewBindings.findChildViewById(rootView, id);
      if (pressLogos == null) {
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

      // Reached only once all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityPresenterWelcomeBinding((ConstraintLayout) rootView, button, caption, presenterJob,
          presenterName, pressLogos, title, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the NullPointerException message
    // identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
