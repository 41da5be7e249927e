/*
 * Asks the API for the last seen invite and emits each response wrapped in a present Optional. It
 * takes no parameters beyond the repository, and its disk stream is empty.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupInvitationRepository
import com.torrevik.data.api.bodies.responses.UserGroupInviteInfoResponse
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupInviteInfoRemoteFetch
constructor(private val apiRepository: UserGroupInvitationRepository) :
    ApiDiskSource<Any, UserGroupInviteInfoResponse>() {

    override fun apiObservable(): Observable<Optional<UserGroupInviteInfoResponse>> =
        apiRepository.getLastSeenInvite().map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
