/*
 * Declares the shared fields of the DOB verification layout's binding: the next button, container,
 * label, number pad, subtitle and an included ToolbarBinding. The constructor fixes all six, and
 * the activity variable is set through the abstract setActivity that concrete bindings implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.card.onboarding.DOBVerificationActivity;
import com.torrevik.design.qdl2.components.NumPadComponent;

public abstract class DobVerificationBinding extends ViewDataBinding {

  public final MaterialButton nextButton;
  public final LinearLayout containerLayout;
  public final TextView label;
  public final NumPadComponent numPad;
  public final TextView subtitle;
  public final ToolbarBinding viewModel;

  protected DobVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton nextButton, LinearLayout containerLayout, TextView label,
      NumPadComponent numPad, TextView subtitle, ToolbarBinding viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.containerLayout = containerLayout;
    this.label = label;
    this.numPad = numPad;
    this.subtitle = subtitle;
    this.viewModel = viewModel;
  }

  /**
   * Implemented by the concrete binding for this layout; the argument may be null.
   */
  public abstract void setActivity(@Nullable DOBVerificationActivity activity);

  protected DOBVerificationActivity activity;
}
