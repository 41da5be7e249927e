/*
 * Declares the screen contract the bank connection presenter drives: showing the connection, the
 * customer with accounts and delete errors, and emitting delete clicks as Booleans.
 */
package bank.connection

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Observable

interface BankConnectionView : BaseView {

    fun showBankConnection(bankConnection: BankConnection)
    fun showCustomerAndAccounts(customerAndAccounts: Pair<CustomerInfo, List<Account>>)
    fun showDeleteError()
    fun deleteClicks(): Observable<Boolean>
}
