/*
 * Abstract holder for an account verification screen. It holds three text inputs with their input
 * layouts, a header, a padlock image, a description, a submit button and the binding of an
 * included toolbar. Instances come from inflate(), which lets the data binding library supply the
 * concrete subclass generated for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.widgets.H2AItem;
import com.torrevik.design.widgets.ImageHead48;
import com.torrevik.design.widgets.ParagraphB;

public abstract class VerifyAccountBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final H2AItem header;

  public final ImageHead48 padlock;

  public final ParagraphB description;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final TextInputEditText thirdInput;

  public final TextInputLayout thirdInputLayout;

  public final ToolbarBinding toolbarBinding;

  /**
   * The arguments arrive in a different order from the field declarations, so a subclass must pass
   * them in exactly this order. Each argument is stored under its own name.
   */
  protected VerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputLayout firstInputLayout, ParagraphB description,
      ImageHead48 padlock, MaterialButton submitButton, TextInputEditText secondInput,
      TextInputLayout secondInputLayout, H2AItem header, ToolbarBinding toolbarBinding,
      TextInputEditText thirdInput, TextInputLayout thirdInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.description = description;
    this.padlock = padlock;
    this.submitButton = submitButton;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.header = header;
    this.toolbarBinding = toolbarBinding;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
  }

  @NonNull
  public static VerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the library's default binding component from
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the layout parameters declared on the
    // layout's root are not applied. The caller must add the returned root to a view hierarchy
    // itself.
    return (VerifyAccountBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_verify_account, null, false, component);
  }
}
