/*
 * Calls the view's openInvestmentTransfer with the customer info and the goal's id, status and
 * current balance, doing nothing while no view is attached.
 */
package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo

internal class FabResultHandler(private val presenter: InvestGoalDetailsPresenterV2) {
    internal fun onFabResult(customerInfo: CustomerInfo, investmentGoal: InvestmentGoal) {
        presenter.view?.openInvestmentTransfer(
                customerInfo,
                investmentGoal.id,
                investmentGoal.status,
                investmentGoal.currentBalance)
    }
}
