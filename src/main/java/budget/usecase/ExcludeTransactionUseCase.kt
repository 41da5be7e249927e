/*
 * Asks the server to exclude a transaction, sending its id with a nullable excluded amount, and
 * wraps each boolean reply in an Optional; the disk source emits nothing.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import io.reactivex.Flowable
import io.reactivex.Observable

class ExcludeTransactionUseCase(
        budgetApiRepository: BudgetRepository,
        private val transaction: Transaction,
        private val excludedAmount: Cents?
): ApiDiskSource<Boolean, Boolean>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    /**
     * The whole transaction is kept, but only its id is sent.
     */
    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.excludeTransaction(transaction.id, excludedAmount)
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Boolean> =
            Flowable.empty()
}
