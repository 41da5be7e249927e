/*
 * Calls approveInvitation for the given group and invitation ids, saves the returned group to the
 * disk repository, and emits the saved entity mapped back to the model. The disk stream is empty.
 */
package usergroup2

import app.banks.entity.UserGroupEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.UserGroupRepository
import app.mapper.UserGroupMapper
import app.repository.UserGroupInvitationRepository
import com.torrevik.data.models.UserGroup
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupJoinCachedSource constructor(
    private val groupId: Long,
    private val invitationId: Long,
    private val apiRepository: UserGroupInvitationRepository,
    private val diskRepository: UserGroupRepository,
    private val mapper: UserGroupMapper
) : ApiDiskSource<Any, UserGroup?>() {

    override fun apiObservable(): Observable<Optional<UserGroup?>> {
        // With switchMap, a newer API emission cancels a save still in progress, so only the
        // latest group's result is emitted.
        return apiRepository.approveInvitation(groupId, invitationId).switchMap { userGroup ->
            diskRepository.saveUserGroup(mapper.toEntity(userGroup))
                .toObservable()
                .map { entity -> toOptional(entity) }
        }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    private fun toOptional(entity: UserGroupEntity): Optional<UserGroup?> =
        Optional.of(mapper.toBo(entity))

}
