/*
 * Fetches the current user from the API and saves it to disk, or reads the saved user back without
 * a network call.
 */
package app.user.builders

import api.repository.UserApiRepository
import app.mapper.UserMapper
import app.storage.ConnectedUserRepository
import com.torrevik.data.models.User

class GetUserBuilderV2(
    private val userApiRepository: UserApiRepository,
    private val userDiskRepository: ConnectedUserRepository,
    private val userMapper: UserMapper
) {

    suspend fun getUserFromApi(): User =
        userApiRepository.getUser().also {
            userDiskRepository.saveUser(userMapper.toEntity(it))
        }

    /**
     * Returns null when the disk repository has no user; otherwise maps the stored entity.
     */
    suspend fun getUserFromDisk(): User? =
        userDiskRepository.getConnectedUser()?.let {
            userMapper.toUser(it)
        }
}
