package app.views.dashboard

import app.awaits.BasePresenter
import com.torrevik.data.models.Account

/**
 * showAccount always receives a non-null Account; hideAccount takes no arguments.
 */
interface AccountDetailView: BasePresenter {
    fun showAccount(account: Account)
    fun hideAccount()
}
