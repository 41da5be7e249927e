package app.jalvotor.views

import app.awaits.BaseView
import com.torrevik.data.models.Account

/**
 * Spinner state is toggled by its own calls, not by showAccount or showError.
 */
interface AccountJalvotorView : BaseView {

  fun showSpinner()

  fun showAccount(account: Account)

  fun showError()

  fun hideSpinner()
}
