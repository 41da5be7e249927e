/*
 * Registers an account through Google with the given request. It saves the returned token, fetches
 * the user, stores it as a connected user and emits token and user together as a Pair in Optional.
 * The disk stream is empty, so the API path is the only output.
 */
package app.user2

import app.repository.AccountRepository
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import app.mapper.UserMapper
import app.common.Optional
import data.session.TokenManager

class GoogleRequestSignIn(private val userApiRepository: AccountRepository,
                                   private val userDiskRepository: ConnectedUsersRepository,
                                   private val tokenManager: TokenManager,
                                   private val userMapper: UserMapper,
                                   private val googleRequest: GoogleRequest) : ApiDiskSource<Any, Pair<Token, User>>() {


    override fun apiObservable(): Observable<Optional<Pair<Token, User>>> {
        return userApiRepository.registerWithGoogle(googleRequest)
                .switchMap({ tokenManager.saveToken(it).toObservable() })
                .switchMap {

                    // The token is kept in a local because the inner lambdas shadow it. The user
                    // chain is nested inside this step because after getUser the outer chain no
                    // longer carries the token, yet the final Pair needs it.
                    val token = it

                    // Fetch and store the signed-in user, then pair it with the token
                    userApiRepository.getUser()
                            .map<UserEntity>({ userMapper.toEntity(it) })
                            .flatMap { userDiskRepository.saveUser(it).toObservable() }
                            .map { Pair(token, userMapper.toBo(it)) }
                }
                .map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
