/*
 * Deletes the budget on the server and then, only after the server reports success, on local disk;
 * the disk source is always empty.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BudgetRepository as DiskBudgetRepository
import app.repository.BudgetRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class DeleteBudgetUseCase(
        budgetApiRepository: BudgetRepository,
        budgetDiskRepository: DiskBudgetRepository
) : ApiDiskSource<Boolean, Boolean>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository
    private val budgetDiskRepository: DiskBudgetRepository = budgetDiskRepository

    @Suppress("RedundantLambdaArrow")
    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.deleteBudget()
                    .filter { fsucces -> fsucces }
                    .switchMapSingle { _ -> budgetDiskRepository.deleteBudget() }
                    .map { Optional.of(it) }
                    .defaultIfEmpty(Optional.of(false))

    override fun diskFlowable(): Flowable<Boolean> =
            Flowable.empty()
}
