package app.transactions

import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.preferences.customer.CustomerInfo

class LoadDataConsumer(private val presenter: TransactionsPresenter) {
    /**
     * triple holds (account, bank connection). The account is always loaded (from disk, else the
     * API); the bank connection may be null and is passed to the view unchanged.
     */
    fun bindAccountData(triple: Pair<Account?, BankConnection?>, customerInfo: CustomerInfo) {
        val account = triple.first
        val bankConnection = triple.second

        presenter.view.showAccountHeader(account!!, bankConnection)
        presenter.view.showCustomerInfo(customerInfo)
    }
}
