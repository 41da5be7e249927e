/*
 * Uploads an avatar file and treats the API's reply as the updated user. That user is mapped to an
 * entity, saved through the connected-users repository, and the saved entity is mapped back into
 * an Optional User. diskFlowable is empty, so callers see only this network result.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import app.mapper.UserMapper
import app.repository.AccountRepository
import com.torrevik.data.models.User
import io.reactivex.Flowable
import java.io.File

class UploadAvatarUseCase(private val userApiRepository: AccountRepository,
                          private val userDiskRepository: ConnectedUsersRepository,
                          private val userMapper: UserMapper,
                          private val file: File
) : ApiDiskSource<Any, User>() {

    override fun apiObservable() =
      userApiRepository.uploadAvatar(file)
        .map(this::toUserEntity)
        .switchMap(this::saveUserToDisk)
        .map(this::toOptionalUser)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toUserEntity(user: User) = userMapper.toEntity(user)

    private fun saveUserToDisk(it: UserEntity) =
      userDiskRepository.saveUser(it).toObservable()

    private fun toOptionalUser(it: UserEntity) =
      Optional.of(userMapper.toBo(it))
  }
