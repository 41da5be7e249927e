package app.views.dashboard

import app.awaits.BasePresenter
import com.torrevik.data.models.Account

/**
 * selectAccount always receives a non-null Account; linkSelectedAccount takes no arguments.
 */
interface AccountDetailView: BasePresenter {
    fun selectAccount(account: Account)
    fun linkSelectedAccount()
}
