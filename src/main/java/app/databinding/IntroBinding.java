/*
 * View binding for the activity_intro layout. inflate creates the tree, and bind finds the two
 * action buttons, the debug button, the subtitle and the title. It fails with a
 * NullPointerException naming the first view it cannot find. The root must be a FrameLayout,
 * because bind casts it twice: once as the root and once as contentLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class IntroBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionApply;

  @NonNull
  public final MaterialButton actionLogIn;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Required like the others, so a layout without debugButton makes bind throw.
   */
  @NonNull
  public final Button debugButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private IntroBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionApply,
      @NonNull MaterialButton actionLogIn, @NonNull FrameLayout contentLayout,
      @NonNull Button debugButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionLogIn = actionLogIn;
    this.contentLayout = contentLayout;
    this.debugButton = debugButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done manually after inflating with attach false, so bind always receives the
    // layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in this order with id updated first, so on a break id names the missing view. For
    // example, with action_log_in absent, actionApply is found and then discarded, and the error
    // names action_log_in.
    missingId: {
      id = R.id.action_apply;
      MaterialButton actionApply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_log_in;
      MaterialButton actionLogIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionLogIn == null) {
        break missingId;
      }

      // No lookup and no null check: contentLayout and the private rootView are the same
      // FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.debugButton;
      Button debugButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IntroBinding((FrameLayout) rootView, actionApply, actionLogIn, contentLayout,
          debugButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
