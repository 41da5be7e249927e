/*
 * Stores a manual entry (description, amount, purchase date and id) on the server and emits its
 * boolean result wrapped in an Optional. No disk write follows the server call. The disk type is
 * Budget, but diskFlowable only completes without items.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import io.reactivex.Flowable
import io.reactivex.Observable
import org.joda.time.LocalDate

class StoreBudgetUseCase(
        budgetApiRepository: BudgetRepository,
        private val description: String,
        private val amount: Cents,
        private val purchaseDate: LocalDate,
        private val id: Long
) : ApiDiskSource<Budget, Boolean>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository

    override fun apiObservable(): Observable<Optional<Boolean>> =
            budgetApiRepository.storeManualEntry(description, amount, purchaseDate, id)
                    .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Budget> =
            Flowable.empty()
}
