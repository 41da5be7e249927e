/*
 * Sends the update request to the API and stores the returned user on disk as a connected user. It
 * then emits that stored copy as a business object in Optional. The disk stream is empty, so
 * callers only hear from the API path.
 */
package app.user2

import app.repository.AccountRepository
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.models.User
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import app.mapper.UserMapper
import app.common.Optional

class UserUpdater constructor(private val userApiRepository: AccountRepository,
                              private val userDiskRepository: ConnectedUsersRepository,
                              private val userMapper: UserMapper,
                              private val updateUserRequest: UpdateUserRequest) : ApiDiskSource<Any, User>() {

    override fun apiObservable(): Observable<Optional<User>> {
        return userApiRepository.updateUser(updateUserRequest)
                .map<UserEntity>({ userMapper.toEntity(it) })
                .switchMap { userDiskRepository.saveUser(it).toObservable() }
                .map { Optional.of(userMapper.toBo(it)) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
