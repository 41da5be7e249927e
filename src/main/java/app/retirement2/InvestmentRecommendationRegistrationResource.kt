/*
 * Sends the chosen account recommendation to the retirement API with the registration token and
 * category version, and wraps each response in Optional for ApiDiskSource. The disk side emits
 * nothing, so results are never cached.
 */
package app.retirement2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable
import io.reactivex.Observable

class InvestmentRecommendationRegistrationResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val registrationToken: RegistrationToken,
    private val categoryVersion: Int,
    private val accountRecommendation: AccountRecommendation
) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    private fun toOptional(response: InvestmentRegistrationResponse) = Optional.of(response)

    override fun apiObservable(): Observable<Optional<InvestmentRegistrationResponse>> {
        return retirementApiRepository
            .submitRetirementAccountType(registrationToken, categoryVersion, accountRecommendation)
            .map(this::toOptional)
    }

    /**
     * Empty disk source: only the API result reaches subscribers.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
