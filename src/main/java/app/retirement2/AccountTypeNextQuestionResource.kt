/*
 * Submits the account-type answers to the retirement API, together with the registration token and
 * category version. Each response is wrapped in Optional for ApiDiskSource. The constructor fixes
 * all inputs, so a new instance is needed for each different set of answers.
 */
package app.retirement2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.responses.AccountTypeNextQuestionResponse
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable
import io.reactivex.Observable

class AccountTypeNextQuestionResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val registrationToken: RegistrationToken,
    private val categoryVersion: CategoryVersion,
    private val answers: ArrayList<InvestmentQuestionAnswer>
) : ApiDiskSource<Any, AccountTypeNextQuestionResponse>() {

    private fun toOptional(response: AccountTypeNextQuestionResponse) = Optional.of(response)

    /**
     * The token, version and answers go to submitAccountTypeAnswers in that order, exactly as the
     * constructor received them.
     */
    override fun apiObservable(): Observable<Optional<AccountTypeNextQuestionResponse>> {
        return retirementApiRepository.submitAccountTypeAnswers(
            registrationToken,
            categoryVersion,
            answers
        )
            .map(this::toOptional)
    }


    /**
     * Completes without items, so this resource has only the API path.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }


}
