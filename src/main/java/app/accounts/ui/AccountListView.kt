/*
 * View callbacks for showing one Account or the whole account list.
 */
package app.accounts.ui

import app.awaits.BaseView
import com.torrevik.data.models.Account

interface AccountListView : BaseView {
    fun showAccount(account: Account)

    fun showAccounts()
}
