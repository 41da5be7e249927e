package com.torrevik.card.onboarding

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.torrevik.R
import com.torrevik.card.onboarding.views.VerifyCardNumberActivity
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.SimpleDate
import com.torrevik.design.widgets.WidgetState
import com.torrevik.design.widgets.QNumPad
import app.common.Optional
import app.components.NumPadCoordinator
import app.databinding.DobVerificationBinding
import app.databinding.ObservableString
import org.joda.time.format.DateTimeFormat as DateFormats
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.joda.time.IllegalFieldValueException
import org.joda.time.LocalDate
import app.common.rxutils.filterPresent

/**
 * Collects a date of birth as eight keypad digits, month first, and passes it to card-number
 * verification inside an ActivateCardRequest.
 */
class DOBVerificationActivity : BaseActivity() {

  companion object IntentFactory {
    // MMddyyyy
    private const val DATE_LENGTH = 8

    fun createIntent(context: Context) = Intent(context, DOBVerificationActivity::class.java)
  }

  private val dateInput = ObservableString()
  private val errorMessage = ObservableString()
  val buttonEnabled = ObservableBoolean()

  private val numPadKeys = PublishSubject.create<WidgetState>()
  private var subscription: Disposable? = null
  /**
   * Keeps the last date that passed validation. Later invalid input never clears it, so
   * buttonEnabled is what marks it as current.
   */
  private var birthDate: SimpleDate? = null

  val errorMessageSubject: ObservableString get() = errorMessage
  val dateInputSubject: ObservableString get() = dateInput

  /**
   * Append or delete a digit based on the user's input
   */
  private fun appendKey(acc: String, numPadKey: WidgetState): String {
    var output = acc
    // Deleting works at any length, but digits are ignored once eight are present. Below eight, a
    // key that is neither a digit nor EmptyState throws.
    if (output.length < DATE_LENGTH || numPadKey == WidgetState.EmptyState) {
      output = when (numPadKey) {
        is WidgetState.RawNumber -> output + numPadKey.raw
        // On an empty string dropLast returns "" again, so deleting past the start does nothing.
        WidgetState.EmptyState -> output.dropLast(1)
        else -> throw IllegalStateException()
      }
    }
    return output
  }

  /**
   * Restrict the input string to a length of 8 (e.g. a valid date)
   */
  private fun truncateToDateLength(date: String) =
      date.substring(0, minOf(date.length, DATE_LENGTH))

  /**
   * Update the UI date format, there will be not validation of the actual date in the input
   * string at this point.
   */
  private fun updateDateInput(date: String) {
    dateInput.set(date)
  }

  /**
   * Reset the error message when the user is entering new number sequences
   */
  private fun resetErrorOnInput(date: String) {
    errorMessage.set("")
    // require to re-fill the date field before the button is enabled
    if (date.length < DATE_LENGTH) {
      // A complete date keeps its button state until updateButtonState runs after validation.
      buttonEnabled.set(false)
    }
  }

  /**
   * Only try to parse the potential input date if the users has entered all requires digits
   */
  private fun isDateComplete(date: String) = date.length >= DATE_LENGTH

  /**
   * Try to parse the date from the input string or set it to null.
   */
  private fun parseOptionalDate(date: String) = Optional.of(parseBirthDate(date))

  /**
   * - Test if the date was successfully parsed as a date
   * - Test if input date is in the past and
   *
   * If date parsed successful and is valid, it is passed on
   * If not: show message and Observables stops emitting.
   */
  private fun validateBirthDate(optionalDate: Optional<SimpleDate>): Optional<SimpleDate> {
    // isAfter is strict, so today's date passes. Only future dates and unparsed input set the
    // error.
    if (optionalDate.isEmpty || optionalDate.getValue().toLocalDate().isAfter(LocalDate.now())) {
      errorMessage.set(getString(R.string.dob_invalid_date))
      return Optional.empty()
    }

    return optionalDate
  }

  /**
   * Updates the button state if the input is a valid date in the past.
   */
  private fun updateButtonState(optionalDate: Optional<SimpleDate>) {
    buttonEnabled.set(optionalDate.isPresent)
  }

  /**
   * Store the valid input date in [birthDate].
   */

  private fun storeBirthDate(date: SimpleDate) {
    birthDate = date
  }

  private fun parseBirthDate(inputDate: String): SimpleDate? {
    try {
      // Example: "04151990" parses to April 15, 1990. An out-of-range field such as month 13
      // throws IllegalFieldValueException, which gives null.
      val date = LocalDate.parse(inputDate, DateFormats.forPattern("MMddyyyy"))
      return SimpleDate(date)
    } catch (e: IllegalFieldValueException) {
      return null
    }
  }

  fun openVerifyCardNumber() {
    // birthDate is still null if no complete input has validated yet.
    val activateCardRequest = ActivateCardRequest(birthDate = birthDate)
    val intent = VerifyCardNumberActivity.IntentFactory.createIntent(
        context = this,
        activateCardRequest = activateCardRequest
    )
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DataBindingUtil.setContentView<DobVerificationBinding>(this,
        R.layout.activity_dob_verification)
    binding.setActivity(this)
    binding.numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
      override fun onNumPadKey(numPadKey: WidgetState) {
        numPadKeys.onNext(numPadKey)
      }
    })
    setupToolbar(binding.viewModel.toolbar)
    // Logged only on a fresh start, not when recreated from saved state.
    if (savedInstanceState == null) {
      tracking.logDateOfBirthViewed()
    }
    // Makes sure the scan in onResume has a non-null seed.
    dateInput.set("")
  }

  override fun onPause() {
    super.onPause()
    subscription?.dispose()
    subscription = null
  }

  override fun onResume() {
    super.onResume()
    subscription?.dispose()
    // Seeding with the text already shown keeps input across pause and resume. skip(1) drops the
    // seed emission, so resuming neither clears the error nor validates again.
    // distinctUntilChanged stops extra digits at full length from re-running that work. Keys
    // pressed while paused are lost because the subject has no subscriber then.
    subscription = numPadKeys
        .scan(dateInput.get()!!) { acc, numPadKey -> appendKey(acc, numPadKey) }
        .skip(1)
        .map { truncateToDateLength(it) }
        .doOnNext { updateDateInput(it) }
        .distinctUntilChanged()
        .observeOn(mainThreadScheduler)
        .doOnNext { resetErrorOnInput(it) }
        .filter { isDateComplete(it) }
        .map { parseOptionalDate(it) }
        .map { validateBirthDate(it) }
        .observeOn(mainThreadScheduler)
        .doOnNext { updateButtonState(it) }
        // update model state
        .filterPresent()
        .subscribe { storeBirthDate(it) }
  }
}
