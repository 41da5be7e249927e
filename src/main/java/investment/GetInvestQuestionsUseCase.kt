/*
 * Fetches the account-opening questions for a registration token and emits the response wrapped in
 * Optional.of.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class GetInvestQuestionsUseCase(private val investmentApiRepository: InvestmentRepository,
                                private val registrationToken: RegistrationToken) : ApiDiskSource<Any, InvestQuestionsResponse>() {

    /**
     * The token is passed through unchanged. The response is not cached, and diskFlowable emits
     * nothing.
     */
    override fun apiObservable() = investmentApiRepository.fetchAccountOpeningQuestions(registrationToken)
            .map { investQuestionsResponse -> Optional.of(investQuestionsResponse) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
