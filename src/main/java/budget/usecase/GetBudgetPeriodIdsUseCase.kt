/*
 * Loads the budget period ids response from the server and wraps each emission in an Optional; the
 * disk type is left as Any because diskFlowable never emits an item.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class GetBudgetPeriodIdsUseCase(
        budgetApiRepository: BudgetRepository
) : ApiDiskSource<Any, BudgetPeriodIdsResponse>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    override fun apiObservable(): Observable<Optional<BudgetPeriodIdsResponse>> =
            budgetApiRepository.getBudgetPeriodIds()
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> =
            Flowable.empty()
}
