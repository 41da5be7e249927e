/*
 * Holds five text-input fields for an address form, each an edit text paired with a
 * TextInputLayout, with the address form view model as the bindable variable. The edit texts carry
 * the typed values, and the layouts are the widgets that show hints and errors.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.address.CustomerAddressFormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthLayout;

  /**
   * No setter is declared for this variable here, so it is assigned from outside this class.
   */
  @Bindable
  protected CustomerAddressFormViewModel viewModel;

  /**
   * The parameters alternate input then layout for five positions, and a subclass must keep that
   * order or an edit text and a layout from different positions end up under the same ordinal
   * name.
   */
  protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputLayout firstLayout, TextInputEditText secondInput,
      TextInputLayout secondLayout, TextInputEditText thirdInput, TextInputLayout thirdLayout,
      TextInputEditText fourthInput, TextInputLayout fourthLayout, TextInputEditText fifthInput,
      TextInputLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.thirdInput = thirdInput;
    this.thirdLayout = thirdLayout;
    this.fourthInput = fourthInput;
    this.fourthLayout = fourthLayout;
    this.fifthInput = fifthInput;
    this.fifthLayout = fifthLayout;
  }
}
