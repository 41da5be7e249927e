/*
 * Contract for toggling investment and recurring options, showing an empty state, and opening an
 * account or an investment goal by id.
 */
package app.investing

import app.awaits.BasePresenter
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id

interface InvestingView : BasePresenter {
  fun setInvestmentEnabled(enabled: Boolean)
  fun setRecurringEnabled(enabled: Boolean)
  fun showEmptyState()
  fun openAccount(id: Id.AccountId)
  fun openGoal(id: GoalId.InvestmentGoalId)

}
