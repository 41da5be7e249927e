/*
 * Fetches the investment registration tied to a registration token from the API and emits it
 * wrapped in Optional.of.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class GetInvestmentRegistrationUseCase(private val investmentApiRepository: InvestmentRepository,
                                       private val registrationToken: RegistrationToken) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    override fun apiObservable() =
            investmentApiRepository.fetchRegistration(registrationToken)
                    .map { registration -> Optional.of(registration) }

    /**
     * Completes without emitting, so this use case never reads a stored registration and only the
     * API reply comes out.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
