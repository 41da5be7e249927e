package app.views.dashboard

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo

interface AccountsView: DialogView {
    fun setLoading(loading: Boolean)
    /**
     * customer is nullable, so implementations must render the accounts without it.
     */
    fun showAccounts(accounts: List<Account>, customer: CustomerInfo)
}
