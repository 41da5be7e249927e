/*
 * Declares the typed view holder for an add-rule screen: a subclass constructor passes in the
 * inflated icon, two buttons, two texts and the included toolbar, which stay fixed in final
 * fields. The screen's activity is the one bindable variable, and setActivity is left to a
 * subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.rules.AddRuleToSpendingActivity;

public abstract class AddRuleToSpendingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Binding object for an included toolbar layout, exposed as its own binding rather than a raw
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected AddRuleToSpendingActivity activity;

  protected AddRuleToSpendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialButton positiveButton, MaterialButton negativeButton,
      TextView titleText, TextView messageText, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Annotated nullable, so callers may pass null to clear the variable.
   */
  public abstract void setActivity(@Nullable AddRuleToSpendingActivity activity);
}
