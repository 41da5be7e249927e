/*
 * Declares the abstract binding for the phone number screen, with final references to the title,
 * phone input and its layout, next button, scroll view, error text and toolbar, plus the current
 * PhoneNumberActivity. A subclass supplies setActivity() and the rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.signup.views.PhoneNumberActivity;

public abstract class PhoneNumberBinding extends ViewDataBinding {
  // fields
  public final TextView titleView;

  public final TextInputEditText phoneInput;

  public final MaterialButton nextButton;

  public final ScrollView scrollView;

  public final TextView errorView;

  public final TextInputLayout phoneLayout;

  public final Toolbar toolbar;

  /**
   * Left for subclasses to set in setActivity() and read while binding.
   */
  protected PhoneNumberActivity activity;

  // constructors
  protected PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextInputEditText phoneInput, MaterialButton nextButton,
      ScrollView scrollView, TextView errorView, TextInputLayout phoneLayout, Toolbar toolbar) {
    // _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.phoneInput = phoneInput;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
  }

  // methods
  public abstract void setActivity(PhoneNumberActivity activity);
}
