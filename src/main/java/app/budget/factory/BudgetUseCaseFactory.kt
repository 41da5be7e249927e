/*
 * Creates budget use cases on demand from the two repositories and the mapper given at
 * construction. Each method returns a new use case that receives the API repository, plus
 * whichever of the disk repository, the mapper and the call arguments that use case takes. Nothing
 * is cached between calls beyond these three constructor values.
 */
package app.budget.factory

import app.mapper.BudgetMapper
import app.repository.BudgetRepository
import budget.usecase.DeleteBudgetPeriodUseCase
import budget.usecase.DeleteBudgetUseCase
import budget.usecase.ExcludeTransactionUseCase
import budget.usecase.GetBudgetByPeriodUseCase
import budget.usecase.GetBudgetIntervalUseCase
import budget.usecase.GetBudgetPeriodIdsUseCase
import budget.usecase.GetBudgetUseCase
import budget.usecase.GetCentsUseCase
import budget.usecase.IncludeTransactionUseCase
import budget.usecase.StoreBudgetTargetUseCase
import budget.usecase.StoreBudgetUseCase
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import org.joda.time.LocalDate

class BudgetUseCaseFactory(
  private val budgetApiRepository: BudgetRepository,
  private val budgetDiskRepository: app.data.repository2.BudgetRepository,
  private val budgetMapper: BudgetMapper
) {

  /**
   * Returns a [GetBudgetUseCase] for the given [period].
   */
  fun createPeriodUseCase(period: Int): GetBudgetUseCase {
    // Of the methods here, only this one, the delete-budget one and the target-amount one also
    // pass the disk repository.
    return GetBudgetUseCase(budgetApiRepository, budgetDiskRepository, budgetMapper, period)
  }

  /**
   * Returns a [GetBudgetByPeriodUseCase] for the budget period [periodId].
   */
  fun createPeriodDetailUseCase(periodId: LocalDate): GetBudgetByPeriodUseCase {
    return GetBudgetByPeriodUseCase(budgetApiRepository, periodId)
  }

  fun createBudgetIntervalUseCase(): GetBudgetIntervalUseCase {
    return GetBudgetIntervalUseCase(budgetApiRepository)
  }

  fun createBudgetPeriodIdsUseCase(): GetBudgetPeriodIdsUseCase {
    return GetBudgetPeriodIdsUseCase(budgetApiRepository)
  }

  fun createDeleteBudgetUseCase(): DeleteBudgetUseCase {
    return DeleteBudgetUseCase(budgetApiRepository, budgetDiskRepository)
  }

  fun createDeleteBudgetPeriodUseCase(id: Long): DeleteBudgetPeriodUseCase {
    return DeleteBudgetPeriodUseCase(budgetApiRepository, id)
  }

  fun createExcludeTransactionUseCase(
    budgetTransaction: Transaction,
    excludedAmount: Cents?
  ): ExcludeTransactionUseCase {
    // The nullable excludedAmount is forwarded unchanged, null included.
    return ExcludeTransactionUseCase(
      budgetApiRepository,
      budgetTransaction,
      excludedAmount
    )
  }

  fun createTransactionBudgetUseCase(budgetTransaction: Transaction): IncludeTransactionUseCase {
    return IncludeTransactionUseCase(budgetApiRepository, budgetTransaction)
  }

  fun createTargetAmountUseCase(targetAmount: Cents): StoreBudgetTargetUseCase {
    return StoreBudgetTargetUseCase(budgetApiRepository, budgetDiskRepository, budgetMapper, targetAmount)
  }

  fun createPurchaseUseCase(
    description: String,
    amount: Cents,
    purchaseDate: LocalDate,
    id: Long
  ): StoreBudgetUseCase {
    // Arguments go in the use case's order: repository, description, amount, date, then id; only
    // the API repository is involved.
    return StoreBudgetUseCase(budgetApiRepository, description, amount, purchaseDate, id)
  }

  fun createSuggestedAmountUseCase(): GetCentsUseCase {
    return GetCentsUseCase(budgetApiRepository)
  }
}
