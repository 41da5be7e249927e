/*
 * Shared display callbacks for dialogs, text, warnings, loading and empty states; it extends
 * BasePresenter from app.awaits.
 */
package app.presenter3

import app.awaits.BasePresenter

interface BaseView: BasePresenter {

  fun showDialog(title: String, message: String)
  fun showTitle(title: String)
  fun showMessage(message: String)
  fun showLabel(label: String)
  fun hideLoading()
  fun setLoading(enabled: Boolean)
  fun showWarning(warning: String)
  fun showDetails(title1: String, title2: String, header: String, body: String)
  fun showSummary(title1: String, title2: String, header: String, body: String)
  fun showEmpty()

}
