/*
 * Loads account recommendations for one registration token from the retirement API and wraps each
 * response in Optional for ApiDiskSource. The disk side is an empty Flowable, so nothing is read
 * from or stored on disk.
 */
package app.retirement2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.responses.AccountRecommendationsResponse
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable
import io.reactivex.Observable

class AccountRecommendationsResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val registrationToken: RegistrationToken
) : ApiDiskSource<Any, AccountRecommendationsResponse>() {


    private fun toOptional(response: AccountRecommendationsResponse) = Optional.of(response)

    /**
     * Each API emission is mapped one-to-one, and any error from the repository passes through
     * unchanged.
     */
    override fun apiObservable(): Observable<Optional<AccountRecommendationsResponse>> =
        retirementApiRepository.getAccountRecommendations(registrationToken)
            .map(this::toOptional)


    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
