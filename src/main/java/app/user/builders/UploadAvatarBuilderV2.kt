/*
 * Uploads the given avatar file through the API, then saves the returned user to disk before
 * returning it.
 */
package app.user.builders

import api.repository.UserApiRepository
import app.mapper.UserMapper
import app.storage.ConnectedUserRepository
import com.torrevik.data.models.User
import java.io.File

class UploadAvatarBuilderV2(
    private val userApiRepository: UserApiRepository,
    private val userDiskRepository: ConnectedUserRepository,
    private val userMapper: UserMapper,
    private val file: File
) {

    suspend fun uploadAvatar(): User =
        userApiRepository.uploadAvatar(file).also {
            // If the upload throws, this save is skipped and the stored user is left unchanged.
            userDiskRepository.saveUser(userMapper.toEntity(it))
        }

}
