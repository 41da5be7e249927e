package app.funding2

import app.awaits.BasePresenter

/**
 * Presenter side of the routing and account number screen.
 */
interface BankAccountValidationContract : BasePresenter {
    fun onHelpClicked()

    fun onRoutingNumberChanged(routingNumber: String)

    fun onAccountNumberChanged(accountNumber: String)

    fun onAccountNumbersChanged(accountNumber: String, validationAccountNumber: String)

    fun onLaterClicked()

    fun onSubmit()
}
