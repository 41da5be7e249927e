/*
 * Gives typed access to the ten required views of R.layout.activity_edit_starting_goal plus its
 * root. Both inflate overloads load the layout and end in bind, which resolves each id in a fixed
 * order and calls the private constructor only when all ten are found. A missing view stops
 * binding with an exception, so a returned instance has every field set, and getRoot hands back
 * the root as a ConstraintLayout.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public final class ActivityEditStartingGoalBinding {
  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final SquircleImageComponent btnCamera;

  @NonNull
  public final ButtonPrimaryBottomComponent button;

  @NonNull
  public final TextInputEditText etGoalName;

  @NonNull
  public final LinearLayout fieldContainer;

  @NonNull
  public final SquircleImageComponent ivGoalImage;

  @NonNull
  public final ButtonSecondaryComponent resetToOriginal;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilTargetAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEditStartingGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amountInput, @NonNull SquircleImageComponent btnCamera,
      @NonNull ButtonPrimaryBottomComponent button, @NonNull TextInputEditText etGoalName,
      @NonNull LinearLayout fieldContainer, @NonNull SquircleImageComponent ivGoalImage,
      @NonNull ButtonSecondaryComponent resetToOriginal, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilTargetAmount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.btnCamera = btnCamera;
    this.button = button;
    this.etGoalName = etGoalName;
    this.fieldContainer = fieldContainer;
    this.ivGoalImage = ivGoalImage;
    this.resetToOriginal = resetToOriginal;
    this.tilName = tilName;
    this.tilTargetAmount = tilTargetAmount;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStartingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached; the caller places it,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStartingGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; a non-null parent is still passed so the
    // inflater can build the root's layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_starting_goal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStartingGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives each failed lookup one exit to the error lines below, with id still
    // holding the id that failed; the return inside is reached only when all ten views exist.
    missingId: {
      id = R.id.amount_input;
      // findChildViewById searches below the root, not the root itself, and a null result stops
      // the chain at the first missing view in this order.
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      SquircleImageComponent btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonPrimaryBottomComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_goal_name;
      TextInputEditText etGoalName = ViewBindings.findChildViewById(rootView, id);
      if (etGoalName == null) {
        break missingId;
      }

      id = R.id.field_container;
      LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.iv_goal_image;
      SquircleImageComponent ivGoalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalImage == null) {
        break missingId;
      }

      id = R.id.reset_to_original;
      ButtonSecondaryComponent resetToOriginal = ViewBindings.findChildViewById(rootView, id);
      if (resetToOriginal == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_target_amount;
      TextInputLayout tilTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilTargetAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // after every child was found.
      return new ActivityEditStartingGoalBinding((ConstraintLayout) rootView, amountInput, btnCamera,
          button, etGoalName, fieldContainer, ivGoalImage, resetToOriginal, tilName, tilTargetAmount,
          toolbar);
    }
    // Example: a layout lacking til_name passes the first seven checks and breaks at the eighth;
    // the message carries til_name's full package:type/entry resource name, and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
