/*
 * Fetches the budget for the period identified by a date straight from the server; the repository
 * already returns Optionals, so nothing is wrapped, and the disk side is an empty Any stream.
 */
package budget.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BudgetRepository
import com.torrevik.data.models.Budget
import io.reactivex.Flowable
import io.reactivex.Observable
import org.joda.time.LocalDate

class GetBudgetByPeriodUseCase(
        mBudgetApiRepository: BudgetRepository,
        private val mPeriodId: LocalDate
) : ApiDiskSource<Any, Budget>() {
    private val mBudgetApiRepository: BudgetRepository = mBudgetApiRepository

    override fun apiObservable(): Observable<Optional<Budget>> =
            mBudgetApiRepository.getBudgetForPeriod(mPeriodId)

    override fun diskFlowable(): Flowable<Any> =
            Flowable.empty()
}
