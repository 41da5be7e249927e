package contract

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.InvestmentTransaction

/**
 * The investment transactions screen as its presenter drives it: pages of transactions with the
 * total of all goals.
 */
interface TransactionsView : BaseView {
    fun setHasMoreRecords(hasMoreRecords: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showTransactions(
        transactions: List<InvestmentTransaction>,
        totalValue: Cents,
        investmentGoalMap: Map<GoalId.InvestmentGoalId, InvestmentGoal>
    )
    fun showTimeout()
}
