package app.jalvotor.views

import app.awaits.BaseView
import com.torrevik.data.models.Account

/**
 * Shows the funding account, or opens the screen the get-started button leads to.
 */
interface AccountJalvotorView : BaseView {

  fun openDepositSettings()

  fun showAccount(account: Account)

  fun openLinkBank()

  fun openAutopilot()
}
