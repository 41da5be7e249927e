package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class InvestmentRegistrationSource(
        private val investmentApiRepository: InvestmentRepository,
        private val registrationToken: RegistrationToken
) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    /**
     * The registration for the given token comes only from the API. Nothing is written to disk, so
     * the disk side stays empty.
     */
    override fun apiObservable() = investmentApiRepository.createRegistration(registrationToken)
            .map { Optional.of(it) }

    /**
     * Since we don't have disk caching implemented, the only value we permit from this
     * source is the one coming from the API.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
