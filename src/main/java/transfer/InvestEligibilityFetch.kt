/*
 * Asks the API repository whether a savings goal target qualifies for investing, passing the goal
 * id, target amount and target date, and emits each response wrapped in a present Optional. No
 * disk source is used.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SavingsGoalRepository
import com.torrevik.data.api.bodies.responses.InvestEligibilityResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import io.reactivex.Flowable
import io.reactivex.Observable
import org.joda.time.LocalDate

class InvestEligibilityFetch(private val savingsGoalsApiRepository: SavingsGoalRepository,
                             private val savingsGoalId: GoalId.SavingsGoalId?,
                             private val targetAmount: Cents,
                             private val targetDate: LocalDate?) :
        ApiDiskSource<Any, InvestEligibilityResponse>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<InvestEligibilityResponse>> =
            savingsGoalsApiRepository.checkInvestEligibility(savingsGoalId, targetAmount, targetDate)
                    .map(this::toOptionalEligibility)

    private fun toOptionalEligibility(it: InvestEligibilityResponse) =
            Optional.of(it)
}
