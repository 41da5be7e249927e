/*
 * Completes a Google sign-in that needs a second factor. verifyGoogleMfa trades the Google token,
 * device id, MFA token and code for a token, which is saved before getUser is called. The user is
 * mapped to an entity, saved as a connected user and mapped back from the stored copy into
 * Optional. The disk stream is empty.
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

class GoogleTokenSignIn(private val userApiRepository: AccountRepository,
                                 private val userDiskRepository: ConnectedUsersRepository,
                                 private val userMapper: UserMapper,
                                 private val tokenManager: TokenManager,
                                 private val googleToken: String,
                                 private val deviceId: String,
                                 private val mfaToken: String,
                                 private val code: String) : ApiDiskSource<Any, User>() {

    override fun apiObservable(): Observable<Optional<User>> {
        return userApiRepository.verifyGoogleMfa(googleToken, deviceId, mfaToken, code)
                .switchMap({ tokenManager.saveToken(it).toObservable() })
                .switchMap { userApiRepository.getUser() }
                .map({ userMapper.toEntity(it) })
                .switchMap { userDiskRepository.saveUser(it).toObservable() }
                .map { userMapper.toBo(it) }
                .map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
