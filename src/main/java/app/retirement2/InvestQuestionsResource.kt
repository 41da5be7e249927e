/*
 * Requests the account-opening questions for one registration token from the retirement API and
 * wraps each response in Optional for ApiDiskSource; the disk side is empty.
 */
package app.retirement2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.responses.InvestQuestionsResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable
import io.reactivex.Observable

class InvestQuestionsResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val registrationToken: RegistrationToken
) : ApiDiskSource<Any, InvestQuestionsResponse>() {

    private fun toOptional(response: InvestQuestionsResponse) = Optional.of(response)

    override fun apiObservable(): Observable<Optional<InvestQuestionsResponse>> {
        return retirementApiRepository.getAccountOpeningQuestions(registrationToken)
            .map(this::toOptional)
    }

    /**
     * An empty Flowable completes at once, so no stored questions are ever read.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
