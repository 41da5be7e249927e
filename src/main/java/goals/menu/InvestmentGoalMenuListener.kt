/*
 * Extends GoalMenuListener with the screens for an investment goal: target amount, details,
 * members, portfolio picking and listing, the archived view, daily savings and projections.
 */
package goals.menu

import com.torrevik.data.models.Cents
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupMember

interface InvestmentGoalMenuListener : GoalMenuListener {
    fun showTargetAmount(amount: Cents)
    fun showGoalDetails(investmentGoal: InvestmentGoal)
    fun showPortfolioPicker()
    /**
     * showInvestSavings and showDailySavings take the same two types in opposite order, and
     * because the types differ, a swapped call does not compile.
     */
    fun showInvestSavings(deposit: HighPrecisionCents, dayDeposit: EstimatedDailySavings)
    /**
     * activeUserGroupMember may be null, while the members list may not.
     */
    fun showMembers(
            investmentGoal: InvestmentGoal,
            members: List<User>,
            activeUserGroupMember: UserGroupMember?,
            goalIsShared: Boolean
    )

    /**
     * goalId is typed as GoalId.InvestmentGoalId, so portfolios can only be listed against an
     * investment goal's id.
     */
    fun showPortfolios(
            goalId: GoalId.InvestmentGoalId,
            investPortfolios: List<InvestPortfolio>,
            key: PortfolioKey
    )

    fun showArchivedGoal(investmentGoal: InvestmentGoal)

    fun showDailySavings(investDailySavings: EstimatedDailySavings,
                         deposit: HighPrecisionCents)
    fun showProjection(
            estimatedDailySavings: EstimatedDailySavings,
            amount: Cents,
            targetAmount: Cents?,
            goalIsShared: Boolean
    )
}
