/*
 * Drives a phone-number entry screen: it parses typed text against the current region, keeps that
 * region's flag and example number on the view, and asks the backend to send a verification code.
 * setEmail must receive the text before showEmailError or isChecked are used, because all three
 * share the one mutable PhoneNumber and countryIso. View calls go through a nullable view, which
 * detachView clears together with every subscription, so methods that use view!! fail once the
 * presenter is detached.
 */
package app.verification

import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.goals4.EntryPoint
import app.user.UserUseCases
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import referral.contract.EmailEntryView
import referral.contract.PhoneVerifyView

/**
 * Handles the phone number entry and requests a verification code for it.
 */
class CountryCodePresenter(
  view: PhoneVerifyView,
  private val userRepository: UserUseCases,
  private val editNumber: Boolean,
  private var countryIso: String,
  private val contextOrigin: EntryPoint,
  private val features: QFeatures) : EmailEntryView {

  /**
   * Reused across calls: setEmail clears and refills it, and the other methods read it.
   */
  private val phoneNumber = PhoneNumber()
  private val phoneUtil = PhoneNumberUtil.getInstance()
  private var fetchSubscription: Disposable? = null
  private var extraSubscription: Disposable? = null
  private var continueSubscription: Disposable? = null
  private var view: PhoneVerifyView? = view

  init {
    showCountryFlag()
    showNationalNumber()
    view.showCodeError(countryIso)
    view.showResendButton()
  }

  override fun isEmailValid(): Boolean {
    // During onboarding this returns false. Without the feature flag, it first replaces any
    // earlier observeCodeSent subscription.
    if (!editNumber && contextOrigin == EntryPoint.ONBOARDING && features.isOnboardingWithMultipleGoalsAndMelnoFenFork) {
      return false
    } else if (!editNumber && contextOrigin == EntryPoint.ONBOARDING) {
      continueSubscription?.dispose()
      continueSubscription = view!!.observeCodeSent().subscribe()
      return false
    }

    return true
  }

  override fun showEmailError() {
    fetchSubscription?.dispose()

    // E.164 gives the international form, with a leading plus sign, the country code and no
    // separators.
    val formattedNumber = phoneUtil.format(phoneNumber, PhoneNumberFormat.E164)
    // A result passes on only once the please-wait dialog observable has also emitted, and any
    // error is swapped for the error dialog's stream.
    fetchSubscription = userRepository
        .requestPhoneCode(formattedNumber)
        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog,
        /* combiner = */ { result, _ -> result })
        .onErrorResumeNext(Function { onLoadError(it) })
        .subscribe { onPhoneNumberLoaded(it) }
  }

  private fun onLoadError(throwable: Throwable): Observable<String> {
    return view!!.getErrorDialog(throwable)
  }

  /**
   * The view gets the parsed number held by this presenter, not the returned string.
   */
  private fun onPhoneNumberLoaded(phoneNumberFormatted: String) {
    view?.setPhoneNumber(phoneNumber, editNumber)
  }

  override fun detachView() {
    fetchSubscription?.dispose()
    fetchSubscription = null

    continueSubscription?.dispose()
    continueSubscription = null

    extraSubscription?.dispose()
    extraSubscription = null

    view = null
  }

  override fun setEmail(email: String) {
    // Parse the string to phoneNumber
    try {
      // Cleared first, so a failed parse leaves an empty number rather than the previous one.
      phoneNumber.clear()
      phoneUtil.parse(email, countryIso,
          phoneNumber)
    } catch (e: NumberParseException) {
      return
    }

    // Switch the country when the number belongs to another region
    val isoCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
    // When the calling code maps to another region, the flag and the example number switch, and
    // validity is only reported on the next call.
    if (countryIso != isoCode) {
      countryIso = isoCode
      showCountryFlag()
      view?.showCodeError(countryIso)
      showNationalNumber()
      return
    }

    // Show whether the number is valid
    view?.setNameValid(phoneUtil.isPossibleNumber(phoneNumber) && phoneUtil.isValidNumber(phoneNumber))
  }

  private fun showCountryFlag() {
    val flagOffset = 0x1F1E6
    val asciiOffset = 0x41
    // Each capital letter maps to its Unicode regional indicator: for "DE", 'D' (0x44) minus 0x41
    // gives 3, and plus 0x1F1E6 gives 0x1F1E9. The resulting pair renders as a flag, which
    // requires at least two uppercase letters.
    val firstChar = Character.codePointAt(countryIso, 0) - asciiOffset + flagOffset
    val secondChar = Character.codePointAt(countryIso, 1) - asciiOffset + flagOffset
    val flag = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))

    view?.setVerificationCode(flag)
  }

  private fun showNationalNumber() {
    val exampleNumber = phoneUtil.getExampleNumberForType(countryIso,
        PhoneNumberUtil.PhoneNumberType.MOBILE)
    // Regions without an example mobile number pass null to the view.
    val formatted = exampleNumber?.let { phoneUtil.format(it,  PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }

    view?.showNameError(formatted)
  }

  override fun isChecked(): Boolean {
    return phoneUtil.isPossibleNumber(phoneNumber) && phoneUtil.isValidNumber(phoneNumber)
  }

  companion object
}
