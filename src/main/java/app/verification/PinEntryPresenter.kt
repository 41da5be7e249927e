/*
 * Collects a four-digit verification pin one key at a time, checks it for the phone number, and in
 * some cases saves that number on the user. enteredDigits is the only progress state: showStep
 * appends to it, onBack removes from it, and reaching MAX_DIGITS starts verifyPhoneNumber, whose
 * subscription onBack cancels. The chain verifies the pin, waits for the please-wait dialog,
 * optionally updates the user, and ends in onForwardDecision on the main thread.
 */
package app.verification

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.models.User
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import referral.contract.PhoneEntryView
import referral.contract.SignUpStepView

/**
 * Deals with the pin pad of the phone number verification.
 */
class PinEntryPresenter(
  view: PhoneEntryView,
  private val userRepository: UserUseCases,
  private val phoneNumber: PhoneNumber,
  private val editNumber: Boolean,
  private val ddaCardCustomer: Boolean) : SignUpStepView {

  private var view: PhoneEntryView? = view

  private val phoneUtil = PhoneNumberUtil.getInstance()
  private val enteredDigits = ArrayList<Int>()

  private var verifySubscription: Disposable? = null

  override fun showStep(digit: Int) {
    // Keys after the fourth are ignored while a verification is pending.
    if (enteredDigits.size >= MAX_DIGITS) {
      return
    }
    val currentNumberAmount = enteredDigits.size
    enteredDigits.add(digit)

    // The slot index is the count before adding, so the first digit fills slot 0.
    view?.showProgressAt(currentNumberAmount, digit)

    if (enteredDigits.size == MAX_DIGITS) {
      // Digits are joined in entry order, so 1, 2, 3, 4 give "1234".
      verifyPhoneNumber(enteredDigits.joinToString(""))
    }
  }

  override fun onBack() {
    if (enteredDigits.size == 0) {
      return
    }

    // A full pin means a request may be in flight, so it is cancelled before the last digit is
    // dropped.
    if (enteredDigits.size == MAX_DIGITS /* verifying phone number */) {
      verifySubscription?.dispose()
    }

    val index = enteredDigits.size - 1
    enteredDigits.removeAt(index)

    view?.showCountryCode(index)
  }

  /**
   * Verifies the entered pin code for the phone number.
   */
  private fun verifyPhoneNumber(pinCode: String) {
    val formattedPhoneNumber = phoneUtil.format(phoneNumber, PhoneNumberFormat.E164)

    verifySubscription?.dispose()

    // Errors are replaced by the error dialog's stream before switchMap, and switchMap drops an
    // unfinished update when a new item arrives.
    verifySubscription = userRepository
        .verifyPhoneCode(formattedPhoneNumber, pinCode)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(view!!.ioScheduler)
        .zipWith(view!!.pleaseWaitDialog)
        .onErrorResumeNext(Function { onVerifyError(it) })
        .switchMap { updatePhoneRequest(formattedPhoneNumber, it) }
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { onForwardDecision(it) }
  }

  private fun onVerifyError(throwable: Throwable): Observable<Pair<Any, MaterialDialog>> {
    return view!!.getErrorDialog(throwable)
  }

  private fun updatePhoneRequest(
    formattedPhoneNumber: String,
    it: Pair<Any, MaterialDialog>): Observable<Boolean> {
    // Only when both editNumber and ddaCardCustomer are false is the number saved on the user, and
    // that path yields false; otherwise the result is true with no request.
    return if (!editNumber && !ddaCardCustomer) {
      userRepository
          .updateUser(
              UpdateUserRequest(phoneNumber = formattedPhoneNumber))
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
          .filterPresent()
          .zipWith(view!!.getDialogObservable(),
          /* combiner = */ { user: User, dialog: MaterialDialog? -> user })
          .onErrorResumeNext(Function { onUpdateError(it) })
          .map { mapUserToFalse(it) }
    } else {
      Observable.just(true)
    }
  }

  private fun onForwardDecision(continueToForward: Boolean) {
    // True shows the verified number; false hides the keyboard.
    if (continueToForward) {
      view?.showPhoneNumber(phoneNumber)
    } else  {
      view?.hideKeyboard()
    }
  }

  private fun mapUserToFalse(user: User): Boolean {
    return false
  }

  private fun onUpdateError(throwable: Throwable): Observable<User> {
    // A failed update resets the pin so it has to be typed again, while a failed verification
    // keeps the digits.
    clearDigits()

    return view!!.getErrorDialog(throwable)
  }

  private fun clearDigits() {
    enteredDigits.clear()
    view?.showProgress()
  }

  override fun detachView() {
    verifySubscription?.dispose()
    verifySubscription = null
    view = null
  }

  companion object {
    private const val MAX_DIGITS = 4
  }
}
