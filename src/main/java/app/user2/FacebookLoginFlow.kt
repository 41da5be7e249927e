/*
 * Signs a user in through Facebook. The API returns a Token, which is stored through TokenManager.
 * Next the user profile is fetched, mapped to an entity, saved to the disk repository and mapped
 * back. The result is emitted as an Optional pair of that token and the saved user. The switchMap
 * chain starts getUser only after saveToken's result has emitted.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.mapper.UserMapper
import app.banks.entity.UserEntity
import app.repository.AccountRepository
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Flowable
import io.reactivex.Observable

class FacebookLoginFlow(
    private val userApiRepository: AccountRepository,
    private val userDiskRepository: ConnectedUsersRepository,
    private val tokenManager: TokenManager,
    private val userMapper: UserMapper,
    private val facebookRequest: FacebookRequest
) : ApiDiskSource<Any, Pair<Token,User>>() {
    /**
     * Each switchMap drops its earlier inner stream when upstream emits again, so only the latest
     * token leads to a fetch and save.
     */
    override fun apiObservable(): Observable<Optional<Pair<Token, User>>> =
        userApiRepository.registerWithFacebook(facebookRequest)
            .switchMap { edge(it) }
            .switchMap { fetchUserAndSave(it) }
            .map { it.toOptional() }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    /**
     * The emitted Token is what the next switchMap passes on to fetchUserAndSave.
     */
    private fun edge(token: Token) = tokenManager.saveToken(token).toObservable()

    /**
     * The token is not sent with the request; it is only carried through to pair with the user
     * saved to disk.
     */
    private fun fetchUserAndSave(token: Token) =
        userApiRepository.getUser()
        .map { it.toEntity() }
        .flatMap { userDiskRepository.saveUser(it).toObservable() }
        .map { Pair(token, it.toUser()) }

    private fun User.toEntity() = userMapper.toEntity(this)

    private fun UserEntity.toUser() = userMapper.toUser(this)

    private fun Pair<Token, User>.toOptional(): Optional<Pair<Token, User>> = Optional.of(this)
}
