/*
 * Contract, built on BasePresenter, for a goals list. It shows the available amount and rows for
 * accounts, investment goals, group members and savings goals. It also shows empty, no-goals,
 * hidden and loading states, and opens the detail screen for an account, savings goal or
 * investment goal.
 */
package app.transfers2

import app.awaits.BasePresenter
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember

interface GoalsView : BasePresenter {
    fun showAvailable(current: Cents)
    fun showAccount(account: Account)
    fun showInvestmentGoal(goal: InvestmentGoal)
    fun showGroupMember(userGroup: UserGroupAccount, value: UserGroupMember)
    fun showSavingsGoal(goal: SavingsGoal)
    fun showEmpty()
    fun showNoGoals()
    fun hideGoals()
    fun showLoadingGoals()
    fun showAccountDetail(account: Account)
    fun showSavingsDetail(savingsGoal: SavingsGoal)
    fun showInvestmentDetail(investmentGoal: InvestmentGoal)
    fun onResume()
}
