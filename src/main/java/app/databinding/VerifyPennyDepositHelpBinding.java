/*
 * View binding for the help screen of penny-deposit verification: one button, four text views and
 * an included toolbar, with no data binding variables. inflate creates the layout, and bind
 * resolves each required child by id, in declaration order, into a final holder. The first child
 * not found stops the lookup and produces a NullPointerException that names its resource. The
 * toolbar child is passed to ToolbarBinding.bind, so its own views are reached through the toolbar
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import androidx.viewbinding.ViewBindings;

public final class VerifyPennyDepositHelpBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Returned by getRoot. It is set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private VerifyPennyDepositHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPennyDepositHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is detached and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPennyDepositHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view. When a parent is given, it
    // only shapes the layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_verify_penny_deposit_help, parent, false);
    if (attachToParent) {
      // parent has to be non-null here, because attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPennyDepositHelpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block knows which child was
    // missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        // Leaving the labeled block skips the constructor, and id still holds this button's id for
        // the error message.
        break missingId;
      }

      id = R.id.text_view_1;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.text_view_1);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.text_view_2);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.text_view_3);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.text_view_4);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar view is found, so ToolbarBinding.bind never
      // receives null here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new VerifyPennyDepositHelpBinding((ConstraintLayout) rootView, button, firstText,
          secondText, thirdText, fourthText, binding_toolbar);
    }
    // Only reached through a break. For example, if text_view_1 and text_view_2 exist but
    // text_view_3 does not, the message ends with the name of text_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
