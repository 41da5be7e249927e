package app.presenter3

import app.awaits.BaseView

/**
 * Screen contract; getRootDialogContent is the only member that returns a value.
 */
interface AccountsView : BaseView {
  fun showSavingsGoals()
  fun showAccounts()
  fun showBudget()
  fun showMembers()
  fun showCharts()
  fun getRootDialogContent(): String
  fun showTransfer(id1: String, id2: String, name: String)
  fun showHistory()
  fun showSettings()
  fun hideKeyboard()
  fun showTips()
  fun showProgress()
  fun refresh()
  fun onRetry()
  fun dismiss()
  fun showInsights()
  fun showWelcome()
  fun showConfirm(title: String, warning: String)
  fun showEmptyState()
}
