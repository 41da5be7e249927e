/*
 * Looks up invite details for an invite code through the API and emits each result wrapped in a
 * present Optional. The disk stream is empty, so the result is never stored.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfo
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupInviteInfoByCodeFetch
constructor(private val inviteCode: String, private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, UserGroupInviteInfo>() {

    override fun apiObservable(): Observable<Optional<UserGroupInviteInfo>> =
        apiRepository.getInviteInfo(inviteCode).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
