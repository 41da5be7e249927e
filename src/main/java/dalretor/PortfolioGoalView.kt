/*
 * Screen contract for a portfolio paired with an investment goal: it shows the pair and routes,
 * with DalreTorData, to the next step, retirement funding or portfolio onboarding.
 */
package dalretor

import app.awaits.BaseView
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable

interface PortfolioGoalView : BaseView {
    fun openNextStep(data: DalreTorData)
    fun openRetirementFunding(data: DalreTorData, goal: InvestmentGoal)
    fun openPortfolioOnboarding(portfolio: InvestPortfolio, data: DalreTorData)
    fun showPortfolioGoal(portfolio: InvestPortfolio, goalId: GoalId.InvestmentGoalId)
    /**
     * Gives the presenter a Boolean stream to subscribe to.
     */
    fun observeRebalance(): Observable<Boolean>
}
