/*
 * Callbacks the budget presenter drives: amount text, saved amount and save-button state.
 */
package app.budget4

import app.awaits.BaseView
import com.torrevik.data.models.Cents

interface BudgetView: BaseView {
  fun showAmountText(amount: String)
  fun showSavedAmount(amount: Cents)
  fun setSaveEnabled(enabled: Boolean)

}
