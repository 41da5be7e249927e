/*
 * Requests the conversion upsell from the API and emits each response wrapped in a present
 * Optional. The disk side completes empty, so nothing is cached.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import com.torrevik.data.api.bodies.responses.UserGroupConversionUpsellResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupConversionUpsellFetch
constructor(private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, UserGroupConversionUpsellResponse>() {

    override fun apiObservable(): Observable<Optional<UserGroupConversionUpsellResponse>> =
        apiRepository.getConversionUpsell().map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
