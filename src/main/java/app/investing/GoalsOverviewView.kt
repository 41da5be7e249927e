/*
 * Screen contract for the goals overview, covering loading and refresh indicators, an
 * account-settings filter and a setup prompt.
 */
package app.investing

import app.awaits.DialogView
import presenters.settings.accounts.AccountSettingsPresenter

interface GoalsOverviewView : DialogView {
  fun showLoading()
  fun hideLoading()
  fun setRefreshing(isRefreshing: Boolean)
  fun showFilter(viewData: AccountSettingsPresenter.ViewData)
  fun showSetupPrompt()
}
