/*
 * Requests a registration token for an investment goal from the API and emits it wrapped in
 * Optional.of. The token is not stored, and the disk side emits nothing.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class GetRegistrationTokenUseCase(private val investmentApiRepository: InvestmentRepository,
                                  private val goalId: GoalId.InvestmentGoalId) : ApiDiskSource<Any, RegistrationToken>() {

    override fun apiObservable() =
            investmentApiRepository.fetchRegistrationToken(goalId)
                    .map { token -> Optional.of(token) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
