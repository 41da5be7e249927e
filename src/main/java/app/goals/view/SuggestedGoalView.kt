/*
 * Contract for showing suggested goal details, editing a possibly null suggested goal, showing an
 * investment goal and clearing an index.
 */
package app.goals.view

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.fentaza.SuggestedGoal

interface SuggestedGoalView : BasePresenter {

    fun showGoalDetails(suggestedGoal: SuggestedGoal)

    fun clearIndex(): Boolean

    fun showSuggestedGoalEdit(suggestedGoal: SuggestedGoal?)

    fun showInvestmentGoal(investmentGoal: InvestmentGoal)
}
