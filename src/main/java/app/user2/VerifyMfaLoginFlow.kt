/*
 * Completes a multi-factor login. The username, device id, MFA token and code go to verifyMfa, and
 * the returned Token is saved through TokenManager. The user is then fetched, mapped to an entity,
 * saved to the disk repository and mapped back. It is emitted alone as an Optional, without the
 * token.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.mapper.UserMapper
import app.banks.entity.UserEntity
import app.repository.AccountRepository
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Flowable
import io.reactivex.Observable

class VerifyMfaLoginFlow(
    private val userApiRepository: AccountRepository,
    private val userDiskRepository: ConnectedUsersRepository,
    private val userMapper: UserMapper,
    private val tokenManager: TokenManager,
    private val username: String,
    private val deviceId: String,
    private val mfaToken: String,
    private val code: String
) : ApiDiskSource<Any, User>() {
    override fun apiObservable(): Observable<Optional<User>> =
        userApiRepository.verifyMfa(username, deviceId, mfaToken, code)
            .switchMap { edge(it) }
            .switchMap { fetchUser(it) }
            .map { it.toUserEntity() }
            .switchMap { userDiskRepository.saveUser(it).toObservable() }
            .map { it.toUser() }
            .map { it.toOptional() }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    private fun edge(token: Token) = tokenManager.saveToken(token).toObservable()

    /**
     * The token argument is not used; it only makes getUser wait until the token save has emitted.
     */
    private fun fetchUser(token: Token) = userApiRepository.getUser()

    private fun User.toUserEntity() = userMapper.toEntity(this)

    private fun UserEntity.toUser() = userMapper.toUser(this)

    private fun User.toOptional(): Optional<User> = Optional.of(this)
}
