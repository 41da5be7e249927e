/*
 * Declares the callbacks a goal screen implements: value suggestions for a filter, goal details,
 * rule filters and bank types for a rule type, a loading flag, onboarding data and the goal
 * itself.
 */
package app.investments.onboarding3

import app.awaits.BaseView
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.ValueSuggestion
import com.torrevik.investments.models.DalreTorData

interface InvestmentGoalView : BaseView {
    /**
     * Each call carries the filter and its position alongside the suggestion list.
     */
    fun showValueSuggestions(
        filterValues: List<ValueSuggestion>,
        position: Int,
        filter: Filter
    )
    fun showGoalDetails(
        goalId: String,
        goalName: String,
        description: String
    )
    fun showRuleFilters(ruleType: ZenleDor.RuleType, selectionFilters: List<Filter>)
    /**
     * bankType is nullable, so the view may be asked to render the available bank types with no
     * current bank type given.
     */
    fun showBankTypes(
        bankType: ZenleDor.BankType?,
        ruleType: ZenleDor.RuleType,
        bankTypes: List<ZenleDor.AvailableBankType>
    )

    fun setLoading(isLoading: Boolean)
    fun showOnboardingData(dalreTorData: DalreTorData)
    fun showGoal(goal: InvestmentGoal)
}
