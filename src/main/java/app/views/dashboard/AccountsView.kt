package app.views.dashboard

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo

interface AccountsView: DialogView {
    fun setLoading(loading: Boolean)
    /**
     * customer is never null; the accounts screen hands it on when an account row is opened.
     */
    fun showAccounts(accounts: List<Account>, customer: CustomerInfo)
}
