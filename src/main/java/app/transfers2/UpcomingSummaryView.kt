/*
 * Dialog view contract for summaries of upcoming money movement for a goal, an account or
 * investments, or an empty state. The goal and account summaries take a map keyed by savings goal
 * id and a map from Long keys to string pairs. The investment summary takes a map keyed by
 * investment goal id. isSummaryEnabled suspends, so it needs a coroutine, and setSummaryLoading
 * switches the loading state.
 */
package app.transfers2

import app.awaits.DialogView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentUpcomingDeposits
import com.torrevik.data.models.InvestmentUpcomingWithdrawals
import com.torrevik.data.models.UpcomingForAccount
import com.torrevik.data.models.UpcomingForGoal

interface UpcomingSummaryView : DialogView {
    fun showSummaryEmpty()
    fun showGoalSummary(first: Cents, second: UpcomingForGoal, firstMap: Map<GoalId.SavingsGoalId, String>, secondMap: Map<Long, Pair<String, String>>)
    fun showAccountSummary(current: Cents, account: UpcomingForAccount, firstMap: Map<GoalId.SavingsGoalId, String>, secondMap: Map<Long, Pair<String, String>>)
    fun showInvestmentSummary(current: Cents, totalDeposit: Cents, investmentDeposits: InvestmentUpcomingDeposits, upcomingDeposits: InvestmentUpcomingWithdrawals, map: Map<GoalId.InvestmentGoalId, String>)

    suspend fun isSummaryEnabled(): Boolean

    fun setSummaryLoading(first: Boolean)
}
