package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

/**
 * Questions are fetched only for the token given at construction. Asking for another token needs a
 * new source instance.
 */
class InvestQuestionsSource(
        private val investmentApiRepository: InvestmentRepository,
        private val registrationToken: RegistrationToken
) : ApiDiskSource<Any, InvestQuestionsResponse>() {

    override fun apiObservable() = investmentApiRepository.fetchRiskQuestions(registrationToken)
            .map { Optional.of(it) }

    /**
     * Since we don't have disk caching implemented, the only value we permit from this
     * source is the one coming from the API.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
