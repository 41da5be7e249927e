/*
 * Declares what the goals step can render and where it can go next: the goal list with its amounts
 * and rule counts, the rules and percent pickers, a loading state, and the two exits, success or
 * transfer confirmation.
 */
package distribution

import app.awaits.BaseView
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.rules.ZenleDor

/**
 * The goals step of the paycheck split as SavingsDistributionPresenter drives it.
 */
interface DistributionView : BaseView {
    /**
     * Goals arrive as two lists, investment and savings, while the amount map and the rule-count
     * map are keyed by GoalId across both lists.
     */
    fun showGoals(
        amountLeftForGoals: Cents,
        investGoals: List<InvestmentGoal>,
        savingsGoals: List<SavingsGoal>,
        goalAmountMap: Map<GoalId, Cents>,
        goalZenleDorCountMap: Map<GoalId, Int>,
        likeLastTimeVisible: Boolean,
        percentEditable: Boolean
    )

    fun showLeftToGoals(amount: Cents)
    fun showRulesDialog(goalId: GoalId, bellaTia: List<ZenleDor>, selectedRuleIds: Set<Long>)
    fun setLoading(loading: Boolean)
    fun showPercentPicker(goalId: GoalId, percent: Double, income: Cents)
    fun openSuccessScreen()
    /**
     * preview may be null. removedGoalZenleDorIdMap maps each goal to the set of rule ids taken
     * off it.
     */
    fun openConfirmTransfers(
        confirmations: ArrayList<AllaRelPreviewOutcome>,
        transferRequests: ArrayList<TransferMoneyRequest>,
        preview: ArrayList<GoalDistribution>?,
        removedGoalZenleDorIdMap: HashMap<GoalId, Set<Long>>
    )
}
