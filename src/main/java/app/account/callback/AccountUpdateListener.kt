/*
 * Callback contract for a presenter to receive an account after it changes.
 */
package app.account.callback

import app.awaits.BasePresenter
import com.torrevik.data.models.Account

interface AccountUpdateListener: BasePresenter {
  fun onAccountUpdated(account: Account)
}
