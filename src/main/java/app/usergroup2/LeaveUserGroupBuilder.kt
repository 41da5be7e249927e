/*
 * Leaves a group on the server, then clears the stored group so no stale copy remains.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.storage.UserGroupDiskRepository

class LeaveUserGroupBuilder(
    private val groupId: Long,
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository
) {

    suspend fun leave() {
        // If this call throws, clear is never reached and the disk copy stays.
        userGroupApiRepository.leaveGroup(groupId)
        userGroupDiskRepository.clear()
    }
}
