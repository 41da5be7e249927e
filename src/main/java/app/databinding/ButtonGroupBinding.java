/*
 * Exposes four material buttons and two labels of a grouped-button layout as final fields, filled
 * in order from the constructor arguments, with a quick-start goals item as the bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import goals3.QuickStartGoalsItem;

public abstract class ButtonGroupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final MaterialButton fourthButton;

  @Bindable
  protected QuickStartGoalsItem viewModel;

  /**
   * Buttons and labels are interleaved here (button, label, button, button, label, button), so a
   * subclass must pass the views in exactly this sequence for each one to land in the right field.
   */
  protected ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, TextView firstLabel, MaterialButton secondButton,
      MaterialButton thirdButton, TextView secondLabel, MaterialButton fourthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.secondLabel = secondLabel;
    this.fourthButton = fourthButton;
  }
}
