/*
 * Reads the stored customer info from disk; the !! throws when that read yields null.
 */
package app.transactions

import com.torrevik.data.models.preferences.customer.CustomerInfo

suspend fun TransactionsPresenter.loadHeaderCustomerInfo(): CustomerInfo {
    return customerRepository.createCustomerInfo().getCustomerFromDisk()!!
}
