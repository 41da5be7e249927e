/*
 * Returns the customer info stored on disk through the presenter's customer repository, throwing
 * if none is stored.
 */
package goals.details.presenter

import com.torrevik.data.models.preferences.customer.CustomerInfo

class FabCustomerInfoLoader(private val presenter: SavingsGoalDetailsPresenterV2) {
    suspend fun load(): CustomerInfo = presenter.customerRepository.createCustomerInfo().getCustomerFromDisk()!!
}
