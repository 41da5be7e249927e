/*
 * Abstract holder for a personal-details form with four text inputs (address, email, name and
 * phone), each wrapped in its own input layout. It also holds a save button, a container, the
 * binding of an included toolbar, and the activity used as the layout's variable. Concrete
 * subclasses fill the views through the constructor and implement setActivity() to supply the
 * activity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.customer.views.PersonalDetailsActivity;

public abstract class PersonalDetailsActivityBinding extends ViewDataBinding {
  public final TextInputEditText addressInput;

  public final TextInputLayout addressInputLayout;

  public final LinearLayout container;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameInputLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final MaterialButton saveButton;

  public final ToolbarBinding toolbarBinding;

  protected PersonalDetailsActivity activity;

  /**
   * The arguments arrive in a different order from the field declarations: the input and layout
   * pairs first, then the save button, container and toolbar. A subclass must pass them in this
   * order. Each argument is stored under its own name.
   */
  protected PersonalDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressInput, TextInputLayout addressInputLayout,
      TextInputEditText emailInput, TextInputLayout emailInputLayout, TextInputEditText nameInput,
      TextInputLayout nameInputLayout, TextInputEditText phoneInput, TextInputLayout phoneInputLayout,
      MaterialButton saveButton, LinearLayout container, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.saveButton = saveButton;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setActivity(@Nullable PersonalDetailsActivity activity);
}
