/*
 * Contract offering a refresh action and a retry prompt.
 */
package app.investing

import app.awaits.BasePresenter

interface InvestingRefreshView : BasePresenter {
  fun onRefresh()
  fun showRetryPrompt()
}
