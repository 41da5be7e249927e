/*
 * Asks the server to include a transaction, identified only by its id, and wraps each boolean
 * result in an Optional; the disk stream emits nothing. It mirrors ExcludeTransactionUseCase but
 * sends no amount.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.Transaction
import io.reactivex.Flowable
import io.reactivex.Observable

class IncludeTransactionUseCase(
        budgetApiRepository: BudgetRepository,
        private val transaction: Transaction
): ApiDiskSource<Boolean, Boolean>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.includeTransaction(transaction.id)
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Boolean> =
            Flowable.empty()
}
