/*
 * Form contract: clear or show errors, show routing and account numbers or a message, dismiss and
 * submit.
 */
package app.views.dashboard

import app.awaits.BasePresenter

interface FormView : BasePresenter {
    fun clearErrors()

    fun showError(message: String)

    fun showRoutingNumberAndAccount(routingNumber: String, accountNumber: String)

    fun showMessage(message: String)

    fun dismiss()

    fun submit()
}
