/*
 * Screen contract that shows an investment goal, an account summary or the goal as JSON.
 * checkEligibility is a suspend call, so callers must run it from a coroutine.
 */
package app.investing

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo
import org.json.JSONObject

interface InvestmentSummaryView : DialogView {
  fun showGoal(goal: InvestmentGoal)
  /**
   * Show the account summary
   */
  fun showAccountSummary(customerInfo: CustomerInfo, bankAccount: Account)

  /**
   * Show the goal as JSON
   */
  fun showGoalJson(goalJson: JSONObject)

  suspend fun checkEligibility(): Boolean
}
