/*
 * Keeps the stored user group in step with the server: fetchFromApi writes whatever the API
 * returns to disk or clears it, and fetchFromDisk reads that copy back through the same mapper
 * without calling the API.
 */
package app.usergroup2

import api.repository.UserGroupApiRepositoryV2
import app.mapper.UserGroupMapper
import app.storage.UserGroupDiskRepository
import com.torrevik.data.models.UserGroup

class GetUserGroupBuilder(
    private val userGroupApiRepository: UserGroupApiRepositoryV2,
    private val userGroupDiskRepository: UserGroupDiskRepository,
    private val userGroupMapper: UserGroupMapper
) {

    suspend fun fetchFromApi(): UserGroup? {

        val userGroup = userGroupApiRepository.get()

        // Saving before returning means a later fetchFromDisk yields the same group this caller
        // got.
        if (userGroup != null) {
            val entity = userGroupMapper.toEntity(userGroup)
            userGroupDiskRepository.saveUserGroup(entity)
        } else {
            // No group on the server: drop the cached one
            userGroupDiskRepository.clear()
        }

        return userGroup
    }

    suspend fun fetchFromDisk(): UserGroup? {

        // With nothing stored, returns null and never calls the mapper.
        val entity = userGroupDiskRepository.loadUserGroup() ?: return null

        return userGroupMapper.toBo(entity)
    }

}
