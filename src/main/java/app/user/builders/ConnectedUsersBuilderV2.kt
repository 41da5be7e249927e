/*
 * Gets the connected users from the API and saves them to disk, or reads them back from disk
 * through the mapper.
 */
package app.user.builders

import api.repository.UserApiRepository
import app.mapper.UserMapper
import app.storage.ConnectedUserRepository
import com.torrevik.data.models.User

class ConnectedUsersBuilderV2(
    private val userApiRepository: UserApiRepository,
    private val userDiskRepository: ConnectedUserRepository,
    private val userMapper: UserMapper
) {
    /**
     * A null API result returns an empty list and leaves the saved users unchanged.
     */
    suspend fun getUsersFromApi(): List<User> =
        userApiRepository.connectedUsers()?.let { users ->
            return users.also {
                userDiskRepository.saveConnectedUsers(userMapper.toEntityList(users))
            }
        } ?: emptyList()

    suspend fun getUsersFromDisk(): List<User> =
        userDiskRepository.getConnectedUsers().let { users ->
            return userMapper.toUsers(users)
        }
}
