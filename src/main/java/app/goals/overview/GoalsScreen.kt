/*
 * Presenter contract for goal list actions. Most navigation methods take an EntryPoint. Savings
 * and investment goals get separate open and delete methods.
 */
package app.goals.overview

import app.awaits.BasePresenter
import app.goals4.EntryPoint
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal

interface GoalsScreen : BasePresenter {
    fun showGoalError()
    fun showNoGoals()
    fun resendVerificationEmail()
    fun openGoalDetails(entryPoint: EntryPoint)
    fun openSavingsGoal(savingsGoal: SavingsGoal)
    fun openInvestmentGoal(investmentGoal: InvestmentGoal)
    fun acceptInvitation(inviteCode: String)
    fun showGoalMessage()
    fun openMelnoFenSettings()
    fun openGoalEdit(entryPoint: EntryPoint)
    fun openGoalShare(entryPoint: EntryPoint)
    fun createGoal(entryPoint: EntryPoint)
    fun showGoalList()
    fun openMenu()
    fun showGoalSelection(entryPoint: EntryPoint)
    /**
     * Deletion takes a typed GoalId subclass, so an id for one goal kind cannot be passed to the
     * other kind's method.
     */
    fun deleteSavingsGoal(id: GoalId.SavingsGoalId)
    fun deleteInvestmentGoal(id: GoalId.InvestmentGoalId)
    fun refreshGoals()
    fun editSavingsGoal(savingsGoal: SavingsGoal)
    fun openSharedAccount(id: Id.SharedAccountId)
    /**
     * onResume, onRefresh and refreshGoals are separate hooks, and the interface fixes no call
     * order among them.
     */
    fun onResume()
    fun onRefresh()
    fun showEmptyGoals()
}
