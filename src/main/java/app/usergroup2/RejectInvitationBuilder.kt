/*
 * Rejects an invitation through the API and stores the group the server returns, so the disk copy
 * matches the server afterwards.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import com.torrevik.data.models.UserGroup

class RejectInvitationBuilder(
    private val groupId: Long,
    private val invitationId: Long,
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository,
    private val userGroupMapper: UserGroupMapper
) {

    suspend fun reject(): UserGroup {

        val userGroup = userGroupApiRepository.rejectInvitation(groupId, invitationId)

        val entity = userGroupMapper.toEntity(userGroup)
        // Runs only after the API call returns; a call that throws leaves the stored group
        // untouched.
        userGroupDiskRepository.saveUserGroup(entity)

        return userGroup
    }
}
