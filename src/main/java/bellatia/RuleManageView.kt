/*
 * Declares what a rule management screen shows and asks for: progress, filters, bank choices,
 * value suggestions, goal lists, account status and save state. It also covers confirmations,
 * attaching a saved rule to a goal, finishing the wizard and tracking saves.
 */
package bellatia

import app.awaits.DialogView
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ValueSuggestion

interface RuleManageView : DialogView {
    /**
     * Both confirmations are suspend functions returning the user's Boolean answer, so they can
     * only be called from a coroutine or another suspend function.
     */
    suspend fun confirmDiscardChanges(): Boolean
    suspend fun confirmCloseRule(ruleName: String): Boolean
    fun showIftttError(message: String?)
    fun showProgress()
    fun setRuleFilters(ruleType: ZenleDor.RuleType, filters: List<Filter>)
    fun setBankRules(bankType: ZenleDor.BankType?, ruleType: ZenleDor.RuleType, availableBankTypes: List<ZenleDor.AvailableBankType>)
    /**
     * Unlike the suspend confirmations, this one reports acceptance through the actionListener
     * callback.
     */
    fun confirmRule(type: String, predefinedName: String, actionListener: () -> Unit)
    fun showRuleHeader(imageUrl: String, title: String, description: String)
    fun showSuggestions(suggestions: List<ValueSuggestion>, filterType: Int, filter: Filter)
    fun setAccountStatus(availableBankTypes: List<ZenleDor.AvailableBankType>, status: CheckingAccount.Status?)
    fun setSaveEnabled(enabled: Boolean)
    fun hideProgress()
    fun showDeleteConfirm()
    fun showSaveSuccess()
    /**
     * Takes the full savings and investment goal lists plus a separate list of ids for each kind.
     */
    fun showGoalLists(savingsGoals: List<SavingsGoal>, investmentGoals: List<InvestmentGoal>, savingsGoalIds: List<GoalId.SavingsGoalId>, investmentGoalIds: List<GoalId.InvestmentGoalId>)
    fun attachRuleToGoal(zenleDor: ZenleDor, goalId: GoalId)
    fun finishWizard()
    fun trackRuleSaved(enabled: Boolean, ruleType: ZenleDor.RuleType)
}
