/*
 * Returns the customer from getCustomerFromDisk() on createCustomerInfo(); a null result throws.
 */
package goals.details.presenter

import com.torrevik.data.models.preferences.customer.CustomerInfo

internal suspend fun updateRulesCustomerInfoCoroutine(presenter: InvestGoalDetailsPresenterV2): CustomerInfo =
    presenter.customerRepository.createCustomerInfo().getCustomerFromDisk()!!
