/*
 * Supplies the signed-in user from two sources. diskFlowable reads the stored entity and emits it
 * mapped to a User. apiObservable fetches the user, saves it to disk and emits the saved entity
 * mapped back. Both return Optional<User>, so either stream can stand in for the other.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.mapper.UserMapper
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import app.repository.AccountRepository
import com.torrevik.data.models.User
import io.reactivex.Flowable
import io.reactivex.Observable

class GetUserUseCase(private val userApiRepository: AccountRepository,
                     private val userDiskRepository: ConnectedUsersRepository,
                     private val userMapper: UserMapper
) : ApiDiskSource<Optional<User>, User>() {

    override fun apiObservable(): Observable<Optional<User>> =
      userApiRepository.getUser()
        .map(this::toUserEntity)
        .switchMap(this::saveUserToDisk)
        .map(this::toOptionalUser)

    override fun diskFlowable(): Flowable<Optional<User>> =
      userDiskRepository.user
        .map(this::fromDiskOrEmpty)
        .toFlowable()

    private fun toUserEntity(user: User) = userMapper.toEntity(user)

    private fun saveUserToDisk(it: UserEntity) =
      userDiskRepository.saveUser(it).toObservable()

    private fun toOptionalUser(it: UserEntity) =
      Optional.of(userMapper.toBo(it))

    /**
     * A missing entity becomes Optional.empty() instead of going through the mapper, so an empty
     * store is passed on as an empty value.
     */
    private fun fromDiskOrEmpty(it: Optional<UserEntity>) =
      it.orNull?.let {
        Optional.of(userMapper.toBo(it))
      } ?: Optional.empty()

  }
