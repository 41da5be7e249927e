/*
 * View binding for the activity_amount_picker layout, built without the data-binding runtime.
 * inflate creates the view tree and hands it to bind, which looks up each required child by id and
 * returns a holder of typed references. The nested toolbar is found as a plain view and wrapped by
 * ToolbarBinding.bind. The root must be a ConstraintLayout, since bind casts it both as the root
 * and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;

public final class AmountPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ButtonPrimaryBottomComponent btnDone;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NumPadComponent numPad;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has checked every looked-up view for null
   * first.
   */
  private AmountPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ButtonPrimaryBottomComponent btnDone, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull NumPadComponent numPad, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnDone = btnDone;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.numPad = numPad;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, leaving the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so bind always receives the layout's own root. Calling with
    // attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_amount_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id still names the missing view. For
    // example, if num_pad is absent, the already found amount, btn_done and guideline are dropped
    // and the error names num_pad.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ButtonPrimaryBottomComponent btnDone = (ButtonPrimaryBottomComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it can never be missing and is
      // the same object getRoot returns.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.num_pad;
      NumPadComponent numPad = (NumPadComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new AmountPickerBinding((ConstraintLayout) rootView, amount, btnDone, contentLayout,
          guideline, numPad, subtitle, title, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
