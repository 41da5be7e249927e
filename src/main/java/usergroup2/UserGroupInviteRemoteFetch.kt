/*
 * Sends acceptInviteLink for the given invite code and emits the untyped API result wrapped in a
 * present Optional. Nothing is read from or saved to disk.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupInviteRemoteFetch
constructor(private val inviteCode: String, private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> =
        apiRepository.acceptInviteLink(inviteCode).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
