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
     * The API result, true or false, is wrapped and emitted so the caller always sees the outcome.
     */
    @Suppress("RedundantLambdaArrow")
    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.deleteManualEntry(id)
                    .map { success -> Optional.of(success) }

    override fun diskFlowable(): Flowable<Boolean> =
            Flowable.empty()
}
