/*
 * Reads the customer info from disk through the customer repository; a null result throws
 * NullPointerException at the assertion.
 */
package goals.details.presenter

import com.torrevik.data.models.preferences.customer.CustomerInfo

internal class FabCustomerInfoFetch(private val presenter: InvestGoalDetailsPresenterV2) {
    internal operator suspend fun invoke(): CustomerInfo {
        return presenter.customerRepository.createCustomerInfo().getCustomerFromDisk()!!
    }
}
