package app.account.callback

import app.awaits.BaseView
import com.torrevik.data.models.Account

interface AccountsListener : BaseView {
  /**
   * Called with the single account the user picked from the list.
   */
  fun onAccountSelected(account: Account)
  /**
   * Called with the accounts that can be picked.
   */
  fun onAccountsLoaded(list: List<Account>)
}
