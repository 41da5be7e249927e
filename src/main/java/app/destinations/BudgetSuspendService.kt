/*
 * Coroutine form of the budget API: fetchBudget suspends and returns a nullable Budget, and
 * fetchBudgetPeriodIds returns the response directly rather than inside an Optional stream.
 */
package app.destinations

import app.common.errors.ErrorSubjectProvider
import app.di.ActivityComponent
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.models.Budget
import com.torrevik.viewmodels.budget.BudgetOverviewData
import injection.Injector

interface BudgetSuspendService: Injector<ActivityComponent> {
    fun toBudgetOverviewData(budget: Budget?): BudgetOverviewData?
    suspend fun fetchBudget(period: Int): Budget?
    suspend fun fetchBudgetPeriodIds(errorInterface: ErrorSubjectProvider): BudgetPeriodIdsResponse
}
