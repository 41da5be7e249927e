package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class DeleteBudgetPeriodUseCase(
        budgetApiRepository: BudgetRepository,
        private val id: Long
) : ApiDiskSource<Boolean, Boolean>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    /**
     * A false API result is dropped, so the stream then completes without emitting. Only true is
     * ever wrapped.
     */
    @Suppress("RedundantLambdaArrow")
    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.deleteManualEntry(id)
                    .filter { success -> success }
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Boolean> =
            Flowable.empty()
}
