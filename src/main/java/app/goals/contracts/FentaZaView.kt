package app.goals.contracts

import app.awaits.BaseView
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.fentaza.SuggestedGoalV2

/**
 * Without savings goals yet: suggested savings goals and the empty state (invest step inactive).
 * With them: the user's goals, and the savings step done (hideEmptyState) with invest open
 * (showContent).
 */
interface FentaZaView : BaseView {
  fun showInvestmentGoals(investmentGoals: List<SuggestedGoalV2>, withOverlay: Boolean)

  fun showSavingsGoals(savingsGoals: List<SuggestedGoalV2>)

  fun showSuggestedSavingsGoals(savingsGoals: List<SavingsGoal>)

  fun showEmptyState()

  fun hideEmptyState()

  fun showContent()

  fun openSavingsGoals(savingsGoals: List<SuggestedGoalV2>)

  fun openInvestmentGoals(investmentGoals: List<SuggestedGoalV2>)
}
