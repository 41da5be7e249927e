/*
 * Checks the routing number, account number and confirmation field as the user types, and shows or
 * clears an error on the view for each one. On submit, all three fields are checked again. If they
 * pass, a confirm dialog is shown, a confirmed choice is logged, and the account is linked through
 * the customer use cases while a please-wait dialog is paired with the result. Errors are swapped
 * for the view's error dialog, and the result is delivered on the main thread to open the main
 * screen. detachView cancels the running submit chain and drops the view.
 */
package app.funding2

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.customer.CustomerUseCases
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.regex.Pattern

class BankAccountValidationPresenter(
        view: BankAccountValidationView,
        private val customerRepository: CustomerUseCases,
        private val tracking: AnalyticsTracker
) : BankAccountValidationContract {
    /**
     * Nullable so detachView can drop the view; the `?.` callers then do nothing, but the `!!`
     * callers throw if run after detach.
     */
    private var view: BankAccountValidationView? = view
    /**
     * Holds only the latest submit chain, so one dispose call cancels it.
     */
    private var disposable: Disposable? = null

    override fun onHelpClicked() {
        view?.openHelp()
    }

    override fun onRoutingNumberChanged(routingNumber: String) {
        validateRoutingNumber(routingNumber)
    }

    override fun onAccountNumbersChanged(accountNumber: String, validationAccountNumber: String) {
        validateConfirmation(accountNumber, validationAccountNumber)
    }

    override fun onAccountNumberChanged(accountNumber: String) {
        validateAccountNumber(accountNumber)
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    /**
     * Does nothing once the view has been detached.
     */
    override fun onLaterClicked() {
        val v = view
        if (v != null) {
            v.openMain()
        }
    }

    override fun onSubmit() {
        // Cancels any earlier submit chain, so a second submit while a link is running abandons
        // the first one.
        disposable?.dispose()
        // Needs an attached view; `!!` throws after detachView.
        val routingNumber = view!!.getRoutingNumber()
        val accountNumber = view!!.getAccountNumber()
        val accountNumberConfirmation = view!!.getValidateAccountNumber()

        if (validateAll(routingNumber, accountNumber, accountNumberConfirmation)) {
            // A false from the dialog is filtered out, so cancelling does nothing. switchMap drops
            // a running link if the dialog confirms again. Anything the error dialog observable
            // emits goes on to onVerified just like a successful result.
            disposable = view!!.showConfirmDialog(routingNumber, accountNumber)
                    .filter { isConfirmed(it) }
                    .doOnNext { trackConfirmed(this, it) }
                    .switchMap { verifyBankAccount(this, accountNumber, routingNumber, it) }
                    .onErrorResumeNext(Function { throwable: Throwable -> onVerifyError(this, throwable) })
                    .observeOn(view!!.mainThreadScheduler)
                    .subscribe { onVerified(this, it)}
        }
    }

    /**
     * The result is ignored; every emission that reaches here opens the main screen if a view is
     * still attached.
     */
    private fun onVerified(presenter: BankAccountValidationPresenter, it: Optional<CustomerInfo>) {
        presenter.view?.openMain()
    }

    /**
     * Whatever the error dialog observable emits replaces the failed stream. Throws if the view is
     * already detached.
     */
    private fun onVerifyError(presenter: BankAccountValidationPresenter, it: Throwable): ObservableSource<Optional<CustomerInfo>> {
        return presenter.view!!.getErrorDialog(it)
    }

    private fun trackConfirmed(presenter: BankAccountValidationPresenter, it: Boolean) {
        presenter.tracking.logRoutingNumberEntered()
    }

    /**
     * Each link result is logged, then zipped with the please-wait dialog. The nth result is
     * passed on only once the dialog has emitted its nth item, and the dialog's value is
     * discarded.
     */
    private fun verifyBankAccount(presenter: BankAccountValidationPresenter, accountNumber: String, routingNumber: String, confirmed: Boolean): Observable<Optional<CustomerInfo>> =
      presenter.customerRepository.linkBankAccount(accountNumber, routingNumber)
          .observeApi(ErrorHandlingTransformer.factory.create(presenter.view!!.qRxErrorInterface))
          .doOnNext { trackVerifySuccess(presenter, it) }
          .zipWith(presenter.view!!.pleaseWaitDialog, { optional, _ -> optional })

    private fun isConfirmed(confirmed: Boolean) = confirmed

    /**
     * Each successful link result logs two events, in this order.
     */
    private fun trackVerifySuccess(presenter: BankAccountValidationPresenter, it: Optional<CustomerInfo>) {
        presenter.tracking.logPennyDepositInitiated()
        presenter.tracking.logLinkedFundingAccount()
    }

    // Every field is validated so that each one shows its state
    private fun validateAll(
            routingNumber: String,
            accountNumber: String,
            validationAccountNumber: String): Boolean =
        validateRoutingNumber(routingNumber) and
                /**
                 * For example, if the routing number is "12345678" and the account number is "12",
                 * both the routing and the account errors are shown in one submit.
                 */
                validateAccountNumber(accountNumber) and
                validateConfirmation(accountNumber, validationAccountNumber)

    /**
     * Shows or clears the routing error as a side effect, then returns the same result to callers
     * such as validateAll.
     */
    private fun validateRoutingNumber(routingNumber: String): Boolean {
        val result = isValidRoutingNumber(routingNumber)
        setRoutingNumberValid(result)
        return result
    }

    private fun validateAccountNumber(accountNumber: String): Boolean {
        val result = isValidAccountNumber(accountNumber)
        setAccountNumberValid(result)
        return result
    }

    /**
     * Both values must be 4 to 17 digits and equal. For example, "1234"/"1234" passes, "123"/"123"
     * fails even though they match, and "1234"/"1235" fails.
     */
    private fun validateConfirmation(accountNumber: String?, validationAccountNumber: String?): Boolean {
        val result = accountNumber.let { isValidAccountNumber(it) } &&
                validationAccountNumber.let { isValidAccountNumber(it) } &&
                accountNumber == validationAccountNumber
        setConfirmationValid(result)
        return result
    }

    /**
     * Exactly nine characters 0-9. For example, "123456789" passes, while "12345678" and
     * "12345-789" fail.
     */
    private fun isValidRoutingNumber(routingNumber: String): Boolean =
            Pattern.matches("^[0-9]{9}$", routingNumber)

    /**
     * From 4 to 17 characters 0-9. For example, "1234" passes, while "123" and any 18-digit value
     * fail.
     */
    private fun isValidAccountNumber(accountNumber: String?): Boolean =
            Pattern.matches("^[0-9]{4,17}$", accountNumber)

    /**
     * Uses `?.` so that typing callbacks after detach only skip the view update; the two sibling
     * setters below work the same way.
     */
    private fun setRoutingNumberValid(valid: Boolean) {
        if (valid) {
            view?.clearRoutingNumberError()
        } else {
            view?.showRoutingNumberError()
        }
    }

    private fun setAccountNumberValid(valid: Boolean) {
        if (valid) {
            view?.clearAccountNumberError()
        } else {
            view?.showAccountNumberError()
        }
    }

    private fun setConfirmationValid(valid: Boolean) {
        if (valid) {
            view?.clearMismatchError()
        } else {
            view?.showMismatchError()
        }
    }
}
