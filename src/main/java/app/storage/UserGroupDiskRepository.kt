/*
 * Wraps qStorage in suspend calls that clear, load and save the locally stored user group. The
 * user-group builders write to it after their API calls.
 */
package app.storage

import app.banks.entity.UserGroupEntity
import app.repository2.CoroutineDataRepository

class UserGroupDiskRepository(
    val qStorage: CoroutineDataRepository
) {

    suspend fun clear() {
        qStorage.deleteUserGroups()
    }

    /**
     * The result is nullable, so callers must handle the case where no group is stored.
     */
    suspend fun loadUserGroup(): UserGroupEntity? =
        qStorage.fetchUserGroup()

    suspend fun saveUserGroup(userGroupEntity: UserGroupEntity) {
        qStorage.saveUserGroup(userGroupEntity)
    }

}
