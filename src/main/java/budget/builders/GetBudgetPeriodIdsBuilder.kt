/*
 * Forwards the request for budget period ids to the budget repository and returns its response
 * unchanged.
 */
package budget.builders

import api.repository.BudgetApiRepositoryV2
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse

/**
 * @see [BudgetApiRepositoryV2.getBudgetPeriodIds]
 */
class GetBudgetPeriodIdsBuilder(
    private val budgetApiRepository: BudgetApiRepositoryV2
) {

    suspend fun getBudgetPeriodIds(): BudgetPeriodIdsResponse {
        return budgetApiRepository.getBudgetPeriodsIds()
    }
}
