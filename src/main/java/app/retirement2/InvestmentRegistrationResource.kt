/*
 * Submits the investment question answers to the retirement API with the registration token and
 * category version, and wraps each response in Optional for ApiDiskSource. The disk side emits
 * nothing, so every result comes from the network call.
 */
package app.retirement2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable
import io.reactivex.Observable

class InvestmentRegistrationResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val registrationToken: RegistrationToken,
    private val categoryVersion: CategoryVersion,
    private val answers: List<InvestmentQuestionAnswer>
) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    private fun toOptional(response: InvestmentRegistrationResponse) = Optional.of(response)

    override fun apiObservable(): Observable<Optional<InvestmentRegistrationResponse>> {
        return retirementApiRepository
            .submitInvestAnswers(registrationToken, categoryVersion, answers)
            .map(this::toOptional)
    }

    /**
     * Completes without items, so no stored response is ever read.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
