/*
 * Fetches a budget through budgetFeature, derives its overview data from it, and returns both as a
 * pair.
 */
package app.transactions

import com.torrevik.data.models.Budget
import com.torrevik.viewmodels.budget.BudgetOverviewData

suspend fun TransactionsPresenter.loadBudget(): Pair<Budget?, BudgetOverviewData?> {
    val budget = budgetFeature.fetchBudget(0)
    val budgetOverviewData = budgetFeature.toBudgetOverviewData(budget)
    return Pair(budget, budgetOverviewData)
}
