package dalretor

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.investments.models.DalreTorData

interface InvestRenvoNorView : BaseView {
    fun showRenvoNor()
    /**
     * Goal is nullable; the amount is shown even without a goal.
     */
    fun showGoalSummary(data: DalreTorData, goal: InvestmentGoal, amount: Cents)
    /**
     * Account is nullable, while the goal id is always supplied.
     */
    fun showFundingAccount(account: FundingAccount?, goalId: GoalId.InvestmentGoalId)
}
