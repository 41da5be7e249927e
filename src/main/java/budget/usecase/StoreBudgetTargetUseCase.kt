/*
 * Sends a new target amount to the server, saves the returned budget to disk, then emits the
 * budget rebuilt from the saved entity. Each step feeds the next through switchMap, so a new
 * server emission abandons an unfinished save.
 */
package budget.usecase

import app.banks.entity.BudgetEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BudgetRepository as DiskBudgetRepository
import app.mapper.BudgetMapper
import app.repository.BudgetRepository
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import io.reactivex.Flowable
import io.reactivex.Observable

class StoreBudgetTargetUseCase(
        budgetApiRepository: BudgetRepository,
        budgetDiskRepository: DiskBudgetRepository,
        budgetMapper: BudgetMapper,
        private val targetAmount: Cents
): ApiDiskSource<Budget, Budget>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository
    private val budgetDiskRepository: DiskBudgetRepository = budgetDiskRepository
    private val budgetMapper: BudgetMapper = budgetMapper

    /**
     * Converts the save result to an Observable so that switchMap can chain it after the server
     * call.
     */
    private fun saveToDisk(it: Budget): Observable<BudgetEntity> =
            budgetDiskRepository.saveBudget(budgetMapper.toEntity(it))
                    .toObservable()

    /**
     * Wrapping happens after the disk round-trip, so the emitted budget reflects what was stored.
     */
    private fun toOptionalBudget(it: BudgetEntity): Optional<Budget> =
            Optional.of(budgetMapper.toBo(it))


    override fun apiObservable(): Observable<Optional<Budget>> =
        budgetApiRepository.storeBudget(targetAmount)
                .switchMap { saveToDisk(it) }
                .map { toOptionalBudget(it) }

    override fun diskFlowable(): Flowable<Budget> =
            Flowable.empty()
}
