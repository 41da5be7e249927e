/*
 * Fetches the budget interval from the server and wraps each result in an Optional; nothing is
 * read from or written to disk.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.BudgetInterval
import io.reactivex.Flowable
import io.reactivex.Observable

class GetBudgetIntervalUseCase(
        budgetApiRepository: BudgetRepository
) : ApiDiskSource<BudgetInterval, BudgetInterval>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    /**
     * Every emitted value is wrapped as a present Optional, and an empty server stream stays
     * empty.
     */
    override fun apiObservable(): Observable<Optional<BudgetInterval>> =
            budgetApiRepository.getBudgetInterval()
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<BudgetInterval> =
            Flowable.empty()
}
