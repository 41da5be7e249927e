/*
 * Collects two micro-deposit amounts from the view, checks that both are above zero, and sends
 * them for verification. onFirstAmountSelected and onSecondAmountSelected must run before
 * validateAndSubmit, because both amounts start at zero and fail the check. The verification
 * result is zipped with the view's please-wait dialog and checked for a pending penny-deposit
 * error. On success the presenter logs the event and finishes the screen, and any error is
 * replaced by the view's error dialog stream.
 */
package app.funding2

import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.accounts.exceptions.PennyAuthException
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class PennyAuthPresenter(
  view: PennyAuthView,
  private val customerRepository: CustomerUseCases,
  private val tracking: AnalyticsTracker
) : PennyAuthContract {

  private var view: PennyAuthView? = view
  private var subscription: Disposable? = null
  private var depositAmount = Cents.zero
  private var pennyAmount = Cents.zero

  override fun onStart() {
    view?.openHelp()
  }

  override fun onFirstAmountSelected(amount: Cents) {
    depositAmount = amount
  }

  override fun onSecondAmountSelected(amount: Cents) {
    pennyAmount = amount
  }

  override fun onCancel() {
    view?.finishActivity()
  }

  /**
   * Both checks run before the branch, so each spinner's error state is updated even when the
   * other amount is invalid. For example, a zero first amount and a positive second amount show
   * spinner 1's error, clear spinner 2's, and submit nothing.
   */
  override fun validateAndSubmit() {
    val isAmountValid = isPositiveAmount(depositAmount)
    setAmountValid(isAmountValid)
    val isPennyAmountValid = isPositiveAmount(pennyAmount)
    setPennyAmountValid(isPennyAmountValid)
    if (isAmountValid && isPennyAmountValid) {
      submitPennyAuth()
    }
  }

  private fun isPositiveAmount(amount: Cents) = amount.isGreaterThanZero()

  private fun setAmountValid(success: Boolean) {
    if (success) {
      view?.clearSpinner1Error()
    } else {
      view?.showSpinner1Error()
    }
  }

  private fun setPennyAmountValid(success: Boolean) {
    if (success) {
      view?.clearSpinner2Error()
    } else {
      view?.showSpinner2Error()
    }
  }

  override fun detachView() {
    subscription?.dispose()
        .also {
          subscription = null
        }
    view = null
  }

  /**
   * A verification that is still running is disposed first, so repeated submits leave only one
   * subscription. zipWith emits only after both the result and the dialog have emitted.
   */
  private fun submitPennyAuth() {
    subscription?.dispose()

    subscription = customerRepository.verifyMicroDeposits(depositAmount, pennyAmount)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .map { checkPennyDepositError(it) }
            .zipWith(view!!.pleaseWaitDialog, ZipCustomerWithDialog())
            .onErrorResumeNext(Function { throwable: Throwable -> errorDialogOnFailure(throwable) })
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { finishOnSuccess(it) }
  }

  // Keeps the customer info and drops the dialog it was zipped with
  private class ZipCustomerWithDialog : BiFunction<CustomerInfo, MaterialDialog, CustomerInfo> {
    override fun apply(customerInfo: CustomerInfo, dialog: MaterialDialog): CustomerInfo {
      return customerInfo
    }
  }

  /**
   * This throws only when the funding account's status is one of the two penny-deposit states and
   * the info carries an error, and the throw is caught by onErrorResumeNext. fundingAccount!!
   * throws if there is no funding account.
   */
  private fun checkPennyDepositError(customerInfo: CustomerInfo): CustomerInfo {
    val status = customerInfo.accounts.fundingAccount!!.status
    if (isPennyDepositPending(status) && customerInfo.error != null) {
      throw PennyAuthException(customerInfo.error.title)
    }
    return customerInfo
  }

  private fun isPennyDepositPending(status: CheckingAccount.Status) =
    status == CheckingAccount.Status.penny_deposit_error || status == CheckingAccount.Status.penny_deposit_initiated

  private fun errorDialogOnFailure(throwable: Throwable): ObservableSource<CustomerInfo> {
    return view!!.getErrorDialog(throwable)
  }

  private fun finishOnSuccess(customerInfo: CustomerInfo) {
    tracking.logPennyDepositVerified()
    view?.finishActivity()
  }
}
