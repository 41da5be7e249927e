/*
 * Reads the stored customer info from disk, throwing via !! when none is stored.
 */
package goals.details.presenter

import com.torrevik.data.models.preferences.customer.CustomerInfo

internal class UpdateRulesCustomerInfoFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): CustomerInfo =
        presenter.customerRepository.createCustomerInfo().getCustomerFromDisk()!!
}
