/*
 * Coroutine counterpart of the Rx budget service: its suspend functions call use cases from the
 * injected BudgetSummaryFactory and return plain values or null instead of streams. inject() must
 * run first so that both lateinit fields are set.
 */
package app.budget3

import app.budget.factory.BudgetSummaryFactory
import app.common.errors.ErrorSubjectProvider
import app.destinations.BudgetSuspendService
import app.di.ActivityComponent
import budget.injection.BudgetFeatureInjector
import budget.overview.BudgetOverviewMapper
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.models.Budget
import com.torrevik.viewmodels.budget.BudgetOverviewData
import javax.inject.Inject

class BudgetServiceV2Impl : BudgetSuspendService {

    @Inject
    lateinit var budgetRepositoryV2: BudgetSummaryFactory

    @Inject
    lateinit var budgetManager: BudgetOverviewMapper

    /**
     * The mapper's overview of the budget.
     */
    override fun toBudgetOverviewData(budget: Budget?): BudgetOverviewData? = budgetManager.overviewOptional(budget).orNull

    /**
     * Returns the period ids straight from the summary use case, and any exception it throws
     * reaches the caller.
     */
    override suspend fun fetchBudgetPeriodIds(
        errorInterface: ErrorSubjectProvider
    ): BudgetPeriodIdsResponse =
        budgetRepositoryV2
            .createSummaryUseCase()
            .getBudgetPeriodIds()

    /**
     * Returns null when the period use case's fetch yields no budget.
     */
    override suspend fun fetchBudget(period: Int): Budget? =
        budgetRepositoryV2
            .createPeriodSummaryUseCase(period)
            .fetch()

    override fun inject(component: ActivityComponent) {
        BudgetFeatureInjector.injectBudgetFeatureB(this, component)
    }
}
