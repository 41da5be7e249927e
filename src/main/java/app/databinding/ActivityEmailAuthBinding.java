/*
 * Holds final references to the views of a form layout with email, password and first and last
 * name inputs, a submit button, a sign-in button, a scroll container and a toolbar. Instances come
 * from the static inflate methods, which have the data binding runtime inflate the layout and
 * build the concrete subclass. Callers then read and wire the public view fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityEmailAuthBinding extends ViewDataBinding {
  public final TextInputEditText emailET;
  public final TextInputLayout emailTIL;
  public final TextInputEditText firstNameET;
  public final TextInputLayout firstNameTIL;
  public final TextView headerText;
  public final TextInputEditText lastNameET;
  public final TextInputLayout lastNameTIL;
  public final TextInputEditText passwordET;
  public final TextView passwordInfo;
  public final TextInputLayout passwordTIL;
  public final Button submitButton;
  public final ScrollView formScroll;
  public final MaterialButton signInButton;
  public final TextView titleText;
  public final Toolbar toolbar;

  /**
   * Receives each view the runtime has already located in the inflated hierarchy and stores it in
   * a final field, so the references stay fixed for the binding's lifetime. The first three
   * arguments pass unchanged to ViewDataBinding.
   */
  protected ActivityEmailAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailET, TextInputLayout emailTIL, TextInputEditText firstNameET,
      TextInputLayout firstNameTIL, TextView headerText, TextInputEditText lastNameET,
      TextInputLayout lastNameTIL, TextInputEditText passwordET, TextView passwordInfo,
      TextInputLayout passwordTIL, Button submitButton, ScrollView formScroll,
      MaterialButton signInButton, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailET = emailET;
    this.emailTIL = emailTIL;
    this.firstNameET = firstNameET;
    this.firstNameTIL = firstNameTIL;
    this.headerText = headerText;
    this.lastNameET = lastNameET;
    this.lastNameTIL = lastNameTIL;
    this.passwordET = passwordET;
    this.passwordInfo = passwordInfo;
    this.passwordTIL = passwordTIL;
    this.submitButton = submitButton;
    this.formScroll = formScroll;
    this.signInButton = signInButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public static ActivityEmailAuthBinding inflate(LayoutInflater inflater) {
    // Delegates with the default binding component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailAuthBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root view is detached
    // and the caller must attach it, for example with setContentView.
    return (ActivityEmailAuthBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_email_auth, null, false, component);
  }
}
