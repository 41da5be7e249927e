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
     * The amount is what the transfer put into this goal, or zero.
     */
    fun openFundingSuggestion(data: DalreTorData, goal: InvestmentGoal, amount: Cents)
    /**
     * Account is nullable, while the goal id is always supplied.
     */
    fun openTransfer(account: FundingAccount?, goalId: GoalId.InvestmentGoalId)
}
