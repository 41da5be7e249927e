/*
 * Approves an invitation to a user group over the API and keeps the returned group on disk. The
 * suspend api() makes the network call, maps the result to an entity with UserGroupMapper, saves
 * it, and then returns the API model.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import com.torrevik.data.models.UserGroup

class ApproveInvitationBuilderV2(
    private val groupId: Long,
    private val invitationId: Long,
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository,
    private val userGroupMapper: UserGroupMapper
) {

    suspend fun api(): UserGroup {
        // If this call throws, the exception leaves api() and nothing is saved.
        val group = userGroupApiRepository.approveInvitation(groupId, invitationId)
        // cache the approved group locally before returning it
        userGroupDiskRepository.saveUserGroup(userGroupMapper.toEntity(group))
        // The caller gets the model as the API returned it, not the mapped entity.
        return group
    }

}
