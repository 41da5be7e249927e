/*
 * Forwards the loaded customer info and savings goal unchanged to the presenter's
 * applyCustomerInfo, in that argument order.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo

class FabDataHandler(private val presenter: SavingsGoalDetailsPresenterV2) {
    fun onFabDataLoaded(customerInfo: CustomerInfo, savingsGoal: SavingsGoal) {
        presenter.applyCustomerInfo(customerInfo, savingsGoal)
    }
}
