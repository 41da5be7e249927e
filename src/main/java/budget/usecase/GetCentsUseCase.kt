/*
 * Fetches a suggested amount in cents from the server and wraps each value in an Optional; the
 * disk stream is empty, so no disk repository is needed.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.Cents
import io.reactivex.Flowable
import io.reactivex.Observable

class GetCentsUseCase(
        budgetApiRepository: BudgetRepository
) : ApiDiskSource<Cents, Cents>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    override fun apiObservable(): Observable<Optional<Cents>> =
            budgetApiRepository.getSuggestedAmount()
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Cents> =
            Flowable.empty()
}
