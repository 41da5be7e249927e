/*
 * Signs in with username, password and device id. It saves the returned token, fetches the user,
 * stores it as a connected user and emits the stored copy as a business object in Optional.
 * Nothing comes from disk, because the disk stream completes empty.
 */
package app.user2

import app.repository.AccountRepository
import com.torrevik.data.models.User
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import app.mapper.UserMapper
import app.common.Optional
import data.session.TokenManager

class PasswordSignIn constructor(private val userApiRepository: AccountRepository,
                                 private val userDiskRepository: ConnectedUsersRepository,
                                 private val tokenManager: TokenManager,
                                 private val userMapper: UserMapper,
                                 private val username: String,
                                 private val password: String,
                                 private val deviceId: String) : ApiDiskSource<Any, User>() {

    override fun apiObservable(): Observable<Optional<User>> {
        // Each switchMap drops its pending inner stream when its upstream emits again, so only the
        // latest login, token or user result moves on.
        return userApiRepository.loginWithPassword(username, password, deviceId)
                .switchMap { tokenManager.saveToken(it).toObservable() }
                .switchMap { userApiRepository.getUser() }
                .switchMap { user -> userDiskRepository.saveUser(userMapper.toEntity(user)).toObservable() }
                .map { userMapper.toBo(it) }
                .map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
