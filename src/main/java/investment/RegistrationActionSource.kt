/*
 * Submits the funding step answers for a registration token to the API and emits each result
 * wrapped in Optional. The disk stream completes empty, so nothing is cached or read back.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class RegistrationActionSource(
        private val investmentApiRepository: InvestmentRepository,
        private val registrationToken: RegistrationToken
) : ApiDiskSource<Any, Any>() {

    override fun apiObservable() =
        investmentApiRepository.submitFundingStepAnswers(registrationToken)
            .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
