/*
 * Unpacks the card and budget flags and the budget with its overview data, then hands all four to
 * the presenter's view in a single showBudget call.
 */
package app.transactions

import com.torrevik.data.models.Budget
import com.torrevik.viewmodels.budget.BudgetOverviewData

class BudgetDataConsumer(private val presenter: TransactionsPresenter) {

    /**
     * The pairs arrive as (hasCard, budgetEnabled) and (budget, overview), and null budget values
     * pass through unchanged.
     */
    fun bindBudget(hasCardAndBudgetEnabled: Pair<Boolean, Boolean>, budgetAndOverView: Pair<Budget?, BudgetOverviewData?>) {
        val hasCard = hasCardAndBudgetEnabled.first
        val budgetEnabled = hasCardAndBudgetEnabled.second

        val budget = budgetAndOverView.first
        val budgetOverviewData = budgetAndOverView.second

        presenter.view.showBudget(budget, budgetOverviewData, hasCard, budgetEnabled)
    }
}
