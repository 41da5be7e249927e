/*
 * Completes a Facebook sign-in that needs a second factor. verifyFacebookMfa trades the Facebook
 * token, device id, MFA token and code for a token, which is saved before getUser is called. The
 * fetched user is mapped to an entity, saved as a connected user and mapped back from the stored
 * copy into Optional. Nothing is read from disk.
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

class FacebookSignIn(private val userApiRepository: AccountRepository,
                              private val userDiskRepository: ConnectedUsersRepository,
                              private val userMapper: UserMapper,
                              private val tokenManager: TokenManager,
                              private val facebookToken: String,
                              private val deviceId: String,
                              private val mfaToken: String,
                              private val code: String) : ApiDiskSource<Any, User>() {


    override fun apiObservable(): Observable<Optional<User>> {
        return userApiRepository.verifyFacebookMfa(facebookToken, deviceId, mfaToken, code)
                .switchMap({ tokenManager.saveToken(it).toObservable() })
                .switchMap { userApiRepository.getUser() }
                .map({ userMapper.toEntity(it) })
                .switchMap { userDiskRepository.saveUser(it).toObservable() }
                .map { userMapper.toBo(it) }
                .map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
