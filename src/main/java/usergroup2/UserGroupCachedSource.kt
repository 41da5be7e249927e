/*
 * Keeps the user's group in sync. The API side reads the group and then does one of two things: it
 * stores the group and emits the stored version, or, when the API reports no group, it deletes
 * every stored group and emits an empty Optional. The disk side streams the stored group as an
 * Optional.
 */
package usergroup2

import app.banks.entity.UserGroupEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.mapper.UserGroupMapper
import app.data.repository2.UserGroupRepository
import app.repository.UserGroupInvitationRepository
import com.torrevik.data.models.UserGroup
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupCachedSource constructor(
    private val apiRepository: UserGroupInvitationRepository,
    private val diskRepository: UserGroupRepository,
    private val mapper: UserGroupMapper
) : ApiDiskSource<Optional<UserGroup>, UserGroup>() {

    override fun apiObservable(): Observable<Optional<UserGroup>> {
        // switchMap cancels a pending save or delete when a newer value arrives from the API.
        return apiRepository.userGroup.switchMap { optional ->
            val userGroup = optional.orNull
            (if (userGroup != null) {
                // Emits the entity returned by the save, mapped back to the model, rather than the
                // object the API sent.
                diskRepository.saveUserGroup(mapper.toEntity(userGroup))
                    .toObservable()
                    .map { entity -> toOptional(entity) }
            } else diskRepository.deleteAllUserGroups().andThen(Observable.just(Optional.empty())) // no group: clear the cache
            )
        }
    }

    override fun diskFlowable(): Flowable<Optional<UserGroup>> =
        diskRepository.userGroup.map { this.toOptionalOrEmpty(it) }

    private fun toOptional(entity: UserGroupEntity): Optional<UserGroup> =
        Optional.of(mapper.toBo(entity))

    private fun toOptionalOrEmpty(optional: Optional<UserGroupEntity>): Optional<UserGroup> =
        optional.orNull?.let { entity -> Optional.of(mapper.toBo(entity)) }
            ?: Optional.empty()

}
