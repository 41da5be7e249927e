/*
 * Sends declineInviteLink for the given invite code and emits whatever the API returns, wrapped in
 * a present Optional. The disk side completes without emitting, so nothing is cached locally.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupInviteCodeRemoteFetch
constructor(private val inviteCode: String, private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> =
        apiRepository.declineInviteLink(inviteCode).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
