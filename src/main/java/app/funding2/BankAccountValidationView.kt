package app.funding2

import app.awaits.BaseView
import io.reactivex.Observable

/**
 * The routing and account number screen as BankAccountValidationPresenter drives it.
 */
interface BankAccountValidationView : BaseView {
    fun getRoutingNumber(): String

    fun getAccountNumber(): String

    fun getValidateAccountNumber(): String

    fun clearRoutingNumberError()

    fun clearAccountNumberError()

    fun clearMismatchError()

    fun showRoutingNumberError()

    fun showAccountNumberError()

    fun showMismatchError()

    /**
     * Emits the user's answer: true when both numbers are confirmed.
     */
    fun showConfirmDialog(routingNumber: String, accountNumber: String): Observable<Boolean>

    fun openHelp()

    fun openMain()
}
