/*
 * Drives a four-digit verification screen. On construction it reads the stored user to show their
 * phone number, and it requests a reference code from the API. It then collects digits from the
 * view one at a time. When the fourth digit arrives, the joined entry is sent together with the
 * reference code, and on success the reference code is handed back to the view. Each request runs
 * on the view's io scheduler, is delivered on its main-thread scheduler and keeps its own
 * Disposable, so calling it again cancels the previous run; detach disposes all three and drops
 * the view.
 */
package app.referral

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.user.UserUseCases
import app.verification.SmsVerificationPresenter
import app.verification.SmsVerificationView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.User
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class ReferenceCodePresenter : SmsVerificationPresenter {
  companion object {
    /**
     * Number of digits in a full entry; reaching it triggers submission and blocks further digits.
     */
    const val MAX_ENTRIES = 4
  }

  private var view: SmsVerificationView? = null
  private val userRepository: UserUseCases
  private var submitDisposable: Disposable? = null
  private var referenceCodeDisposable: Disposable? = null
  private var userDisposable: Disposable? = null

  /**
   * Set only by onReferenceCodeLoaded; until then submitCode does nothing.
   */
  private lateinit var referenceCode: String

  /**
   * Digits in the order they were entered; its size is also the on-screen position of the next
   * digit.
   */
  private val enteredDigits = ArrayList<Int>()

  @Inject
  constructor(view: SmsVerificationView, userRepository: UserUseCases) {
    this.view = view
    this.userRepository = userRepository

    this.loadUser()
    this.loadReferenceCode()
  }

  private fun submitCode(code: String) {
    // An entry completed before the reference code arrives is not sent; it is only sent if a digit
    // is removed and re-added after loading.
    if (!this::referenceCode.isInitialized) {
      return
    }
    this.submitDisposable?.dispose()
    this.submitDisposable = this.userRepository
        .submitVerificationCode(this.referenceCode, code)
        .observeApi(ErrorHandlingTransformer.factory.create(this.view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(this.view!!.ioScheduler)
        .observeOn(this.view!!.mainThreadScheduler)
        .zipWith(this.view!!.pleaseWaitDialog)
        .onErrorResumeNext { throwable: Throwable -> this.onSubmitError(throwable) }
        .subscribe { this.onSubmitSuccess(it) }
  }

  private fun onSubmitError(throwable: Throwable): ObservableSource<Pair<Any, MaterialDialog>> =
      this.view!!.getErrorDialog<Pair<Any, MaterialDialog>>(throwable)

  private fun onSubmitSuccess(pair: Pair<Any, MaterialDialog>?) {
    this.view?.onCodeSubmitted(this.referenceCode)
  }

  private fun loadUser() {
    this.userDisposable?.dispose()
    this.userDisposable = this.userRepository
        .getUser()
        .observeDisk()
        .filterPresentFlowable()
        .take(1)
        .toObservable()
        .subscribeOn(this.view!!.ioScheduler)
        .observeOn(this.view!!.mainThreadScheduler)
        .subscribe { user: User -> this.showPhoneNumber(user) }
  }

  private fun showPhoneNumber(user: User) {
    user.phoneNumber?.let {phoneNumber ->
      this.view?.showPhoneNumber(phoneNumber)
    }
  }

  private fun loadReferenceCode() {
    this.referenceCodeDisposable?.dispose()
    this.referenceCodeDisposable = this.userRepository
        .requestVerificationCode()
        .observeApi(ErrorHandlingTransformer.factory.create(this.view!!.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(this.view!!.ioScheduler)
        .observeOn(this.view!!.mainThreadScheduler)
        .zipWith(this.view!!.pleaseWaitDialog, ReferenceCodeZipper())
        .onErrorResumeNext { throwable: Throwable -> this.onReferenceCodeError(throwable) }
        .subscribe { referenceCode: String -> this.onReferenceCodeLoaded(referenceCode) }
  }

  private fun onReferenceCodeError(throwable: Throwable): ObservableSource<String> =
      this.view!!.getErrorDialog<String>(throwable)

  private fun onReferenceCodeLoaded(referenceCode: String) {
    this.referenceCode = referenceCode
    this.view?.onReferenceCodeReceived()
  }

  override fun addDigit(digit: Int) {
    if (enteredDigits.size >= MAX_ENTRIES) {
      return
    }
    val digitPosition = this.enteredDigits.size
    this.enteredDigits.add(digit)
    this.view?.showDigit(digitPosition, digit)
    if (this.enteredDigits.size == MAX_ENTRIES) {
      // For example, the digits 1, 2, 3 and 4 join to "1234".
      val fullEntry = this.enteredDigits.joinToString("")
      this.submitCode(fullEntry)
    }
  }

  override fun onRetry() {
    this.loadReferenceCode()
  }

  override fun removeDigit() {
    if (this.enteredDigits.size == 0) {
      return
    }
    // Removing a digit from a full entry cancels the submission still in flight for it.
    if (this.enteredDigits.size == MAX_ENTRIES) {
      this.submitDisposable?.dispose()
    }
    val digitPosition = this.enteredDigits.size - 1
    this.enteredDigits.removeAt(digitPosition)
    this.view?.clearDigit(digitPosition)
  }

  override fun detach() {
    this.submitDisposable?.dispose()
    this.submitDisposable = null
    this.referenceCodeDisposable?.dispose()
    this.referenceCodeDisposable = null
    this.userDisposable?.dispose()
    this.userDisposable = null
    this.view = null
  }

}
