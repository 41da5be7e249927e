/*
 * Sends declineConversionUpsell to the API and emits its untyped result in a present Optional. The
 * disk stream completes empty, so nothing is cached.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupListRemoteFetch
constructor(private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> =
        apiRepository.declineConversionUpsell().map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
