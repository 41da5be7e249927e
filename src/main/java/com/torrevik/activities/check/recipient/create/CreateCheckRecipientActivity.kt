/*
 * Collects a recipient's name and US mailing address in a form whose fields are ObservableString
 * values exposed to the layout binding. Each required field has a matching *Layout string that
 * holds an error message, or null when the field is valid. A field is checked when it loses focus
 * after having had it, and its error is cleared as soon as the user types into it again.
 * isAttached checks the fields in order for the presenter. getRecipient packages the trimmed
 * values together with the phone verification reference. The presenter is created in onCreate with
 * the reference code from the intent and detached in onDestroy.
 */
package com.torrevik.activities.check.recipient.create

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dralevex.DalteTroFactory
import app.databinding.CreateCheckRecipientBinding
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Recipient
import daltetro.recipient.RecipientPresenter
import daltetro.recipient.RecipientPresenterImpl
import daltetro.recipient.RecipientView
import app.inputfilter.AsciiOnlyFilter
import app.inputfilter.LettersOnlyFilter
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class CreateCheckRecipientActivity : BaseActivity(), RecipientView {

  @Inject lateinit var dalteTroRepository: DalteTroFactory

  companion object {
    fun createIntent(context: Context, referenceCode: String) =
        Intent(context, CreateCheckRecipientActivity::class.java).apply {
          putExtra("com.torrevik.smsverification.ReferenceCode", referenceCode)
        }
  }

  private lateinit var presenter: RecipientPresenter

  /**
   * Each flag records whether its field currently has focus. Only FocusChangeListener writes these
   * flags, and ErrorClearingWatcher reads them to know which error to clear.
   */
  private var firstNameFocused: Boolean = false
  private var lastNameFocused: Boolean = false
  private var streetAddressFocused: Boolean = false
  private var cityFocused: Boolean = false
  private var stateFocused: Boolean = false
  private var zipCodeFocused: Boolean = false

  /**
   * Error text bound to each field's layout: null means no error, and a string is shown as the
   * message.
   */
  val streetAddressLayout = ObservableString()
  val cityLayout = ObservableString()
  val stateLayout = ObservableString()
  val zipCodeLayout = ObservableString()

  val firstNameLayout = ObservableString()
  val lastNameLayout = ObservableString()

  val firstNameObservable = ObservableString()
  val lastNameObservable = ObservableString()
  val streetAddressObservable = ObservableString()
  val streetAddress2Observable = ObservableString()
  val cityObservable = ObservableString()
  val stateObservable = ObservableString()
  val zipCodeObservable = ObservableString()

  /**
   * Checks the uppercased input against the whole alternation, since Pattern.matches needs a full
   * match. For example, "ca" becomes "CA" and its error is cleared. "ZZ" gets the invalid-state
   * message, and an empty field gets the required message.
   */
  private fun validateState(): Boolean {
    return if (stateObservable.isEmpty()) {
      stateLayout.set(getString(R.string.error_field_required))
      false
    } else {
      val state = stateObservable.get()?.uppercase(Locale.US) ?: ""
      // US states, territories and military codes
      val statePattern = "(AL|AK|AZ|AR|CA|CO|CT|DE|FL|GA|HI|ID|IL|IN|IA|KS|KY|LA|ME|MD|MA|MI|MN|MS|" +
        "MO|MT|NE|NV|NH|NJ|NM|NY|NC|ND|OH|OK|OR|PA|RI|SC|SD|TN|TX|UT|VT|VA|WA|WV|WI|WY|AS|DC|FM|" +
        "GU|MH|MP|PW|PR|VI|AE|AA|AP)"
      if (Pattern.matches(statePattern, state)) {
        stateLayout.set(null)
        true
      } else {
        stateLayout.set(getString(R.string.error_invalid_state))
        false
      }
    }
  }

  private fun validateStreetAddress(): Boolean {
    val valid = !streetAddressObservable.get().isNullOrBlank()

    streetAddressLayout.set(if (valid) {
      null
    } else {
      getString(R.string.error_field_required)
    })

    return valid
  }

  /**
   * Only length is checked, and with zipCodeFilters capping input at 5 characters, exactly 5 is
   * needed. For example, "1234" gets the same required message as a blank field.
   */
  private fun validateZipCode(): Boolean {
    val zipCode = zipCodeObservable.get()

    return if (zipCode.isNullOrBlank()) {
      zipCodeLayout.set(getString(R.string.error_field_required))
      false
    } else {
      if (zipCode.length >= 5) {
        zipCodeLayout.set(null)
        true
      } else {
        zipCodeLayout.set(getString(R.string.error_field_required))
        false
      }
    }
  }

  private fun checkCity(): Boolean {
    val valid = !cityObservable.get().isNullOrBlank()

    cityLayout.set(if (valid) {
      null
    } else {
      getString(R.string.error_field_required)
    })

    return valid
  }

  private fun checkFirstName(): Boolean {
    val valid = !firstNameObservable.get().isNullOrBlank()

    firstNameLayout.set(if (valid) {
      null
    } else {
      getString(R.string.error_field_required)
    })

    return valid
  }

  private fun checkLastName(): Boolean {
    val valid = !lastNameObservable.get().isNullOrBlank()

    lastNameLayout.set(if (valid) {
      null
    } else {
      getString(R.string.error_field_required)
    })

    return valid
  }

  /**
   * The && chain stops at the first failing check, so later fields keep their earlier error state.
   * With a blank first name, only the first-name error is set on this call.
   */
  override val isAttached: Boolean get() {
    return checkFirstName() && checkLastName() && validateStreetAddress() && checkCity() &&
      validateState() && validateZipCode()
  }

  /**
   * Validates only on a focused-to-unfocused transition, so tabbing into an empty field shows no
   * error until the user leaves it. Views whose ids are not listed, such as the second address
   * line, are ignored.
   */
  inner class FocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
      when (view.id) {
        R.id.cityET -> {
          if (cityFocused && !hasFocus) checkCity()
          cityFocused = hasFocus
        }
        R.id.firstNameET -> {
          if (firstNameFocused && !hasFocus) checkFirstName()
          firstNameFocused = hasFocus
        }
        R.id.lastNameET -> {
          if (lastNameFocused && !hasFocus) checkLastName()
          lastNameFocused = hasFocus
        }
        R.id.stateET -> {
          if (stateFocused && !hasFocus) validateState()
          stateFocused = hasFocus
        }
        R.id.streetAddressET -> {
          if (streetAddressFocused && !hasFocus) validateStreetAddress()
          streetAddressFocused = hasFocus
        }
        R.id.zipCodeET -> {
          if (zipCodeFocused && !hasFocus) validateZipCode()
          zipCodeFocused = hasFocus
        }
      }
    }
  }

  /**
   * One watcher serves all fields and never inspects the Editable. It relies on the focus flags to
   * clear only the error of the field being edited.
   */
  inner class ErrorClearingWatcher : EmptyTextWatcher() {

    override fun afterTextChanged(s: Editable) {
      if (firstNameFocused && !firstNameLayout.isEmpty()) firstNameLayout.set(null)
      if (lastNameFocused && !lastNameLayout.isEmpty()) lastNameLayout.set(null)
      if (streetAddressFocused && !streetAddressLayout.isEmpty()) streetAddressLayout.set(null)
      if (cityFocused && !cityLayout.isEmpty()) cityLayout.set(null)
      if (stateFocused && !stateLayout.isEmpty()) stateLayout.set(null)
      if (zipCodeFocused && !zipCodeLayout.isEmpty()) zipCodeLayout.set(null)
    }
  }

  /**
   * These members are initialised when the activity is constructed, so they already exist when
   * onCreate passes this activity to the binding.
   */
  val clearErrorWatcher = ErrorClearingWatcher()
  val focusChangeListener = FocusChangeListener()

  val nameFilters = arrayOf<InputFilter>(AsciiOnlyFilter())
  /**
   * The state field is limited to two uppercase letters, which matches the two-letter codes
   * validateState accepts.
   */
  val stateFilters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(2),
      LettersOnlyFilter())
  val zipCodeFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

  /**
   * Only an unspecified or GO action submits and consumes the event. Any other action returns
   * false, so the default handling for that action still runs.
   */
  val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
      submitRecipient()
      return@OnEditorActionListener true
    }
    false
  }

  /**
   * Each validated field must already hold a value, or !! throws. A missing streetAddress2 becomes "".
   * Trimming drops spaces and control characters at both ends.
   */
  override fun getRecipient(referenceCode: String): Recipient {

    // The reference code comes from the caller rather than from this activity's intent.
    return Recipient(
        firstName = firstNameObservable.get()!!.trim { it <= ' ' },
        lastName = lastNameObservable.get()!!.trim { it <= ' ' },
        addressLine1 = streetAddressObservable.get()!!.trim { it <= ' ' },
        addressLine2 = (streetAddress2Observable.get() ?: "").trim { it <= ' ' },
        addressCity = cityObservable.get()!!.trim { it <= ' ' },
        addressState = stateObservable.get()!!.trim { it <= ' ' },
        addressZip = zipCodeObservable.get()!!.trim { it <= ' ' },
        phoneVerificationReference = referenceCode)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.applicationComponent.inject(this)

    // Throws IllegalArgumentException when the extra is absent. The key matches the one written by
    // createIntent.
    val referenceCode = requireNotNull(intent.getStringExtra("com.torrevik.smsverification.ReferenceCode"))

    val binding: CreateCheckRecipientBinding = DataBindingUtil.setContentView(this,
        R.layout.activity_create_recipient)
    binding.bindActivity(this)

    setupToolbar(binding.toolbarBinding.toolbar)
    // Built after inject so that the lateinit dalteTroRepository is already set when it is read
    // here.
    presenter = RecipientPresenterImpl(this, referenceCode, dalteTroRepository)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  /**
   * Reached both from the editor action listener and from any direct caller, and it only delegates
   * to the presenter.
   */
  fun submitRecipient() {
    presenter.loadRecipient()
  }
}
