/*
 * View contract for routing and account number entry: reads the routing, account and nickname
 * fields, toggles loading, shows errors or success, and validates a number pair through an
 * Observable of Boolean.
 */
package app.views.dashboard

import app.awaits.BaseView
import io.reactivex.Observable

interface RoutingNumberView : BaseView {
    fun showLoading()

    fun validate(routingNumber: String, accountNumber: String): Observable<Boolean>

    fun onNextClicked()

    fun showSuccess()

    fun focusRoutingNumber()

    fun clearFields()

    fun hideLoading()

    fun showRoutingError()

    fun routingNumberText(): String

    fun nicknameText(): String

    fun accountNumberText(): String

    fun hideKeyboard()
}
