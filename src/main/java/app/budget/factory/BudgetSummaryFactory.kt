/*
 * Builds budget objects from three collaborators fixed at construction; each call creates a fresh
 * instance, passing the period builder all three plus the requested period.
 */
package app.budget.factory

import api.repository.BudgetApiRepositoryV2
import budget.builders.GetBudgetBuilder
import budget.builders.GetBudgetPeriodIdsBuilder
import app.mapper.BudgetMapper
import app.storage.ProfileRepository

class BudgetSummaryFactory(
  private val budgetApiRepository: BudgetApiRepositoryV2,
  private val budgetDiskRepository: ProfileRepository,
  private val budgetMapper: BudgetMapper
) {

  /**
   * Returns a [GetBudgetBuilder] for the given [period].
   */
  fun createPeriodSummaryUseCase(period: Int): GetBudgetBuilder {
    return GetBudgetBuilder(budgetApiRepository, budgetDiskRepository, budgetMapper, period)
  }

  /**
   * Unlike the period builder, this one receives only the API repository.
   */
  fun createSummaryUseCase(): GetBudgetPeriodIdsBuilder {
    return GetBudgetPeriodIdsBuilder(budgetApiRepository)
  }
}
