package app.transactions

import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.preferences.customer.CustomerInfo

class HeaderDataConsumer(private val presenter: TransactionsPresenter) {
    /**
     * triple holds (account, bank connection). Both may be null and are passed to the view
     * unchanged.
     */
    fun bindHeaderData(triple: Pair<Account?, BankConnection?>, customerInfo: CustomerInfo) {
        val account = triple.first
        val bankConnection = triple.second

        presenter.view.showAccount(account, bankConnection)
        presenter.view.showCustomerInfo(customerInfo)
    }
}
