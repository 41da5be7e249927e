/*
 * Creates an account over the network and then signs straight into it. The User returned by
 * createAccount is held while a password login with the same credentials fetches a token. The
 * token is stored through the token manager, and then that held User is mapped to an entity, saved
 * to disk and mapped back into an Optional. diskFlowable is empty, so only this network chain
 * emits, and each switchMap drops the work still running if the step before it emits again.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.banks.entity.UserEntity
import app.data.repository2.ConnectedUsersRepository
import app.mapper.UserMapper
import app.repository.AccountRepository
import com.torrevik.data.api.bodies.requests.CreateAccountMetadata
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Flowable

class CreateAccountUseCase(private val userApiRepository: AccountRepository,
                           private val userDiskRepository: ConnectedUsersRepository,
                           private val tokenManager: TokenManager,
                           private val userMapper: UserMapper,
                           private val username: String,
                           private val password: String,
                           private val firstName: String,
                           private val lastName: String,
                           private val deviceId: String,
                           private val createAccountMetadata: CreateAccountMetadata?
) : ApiDiskSource<Any, User>() {

    override fun apiObservable() =
      userApiRepository.createAccount(username, password, firstName, lastName, deviceId, createAccountMetadata)
        .switchMap(this::loginNewAccount)

    override fun diskFlowable() = Flowable.empty<Any>()

    /**
     * The saved user comes from the createAccount response, not from the login; it is captured
     * here and written only after the token has been saved.
     */
    private fun loginNewAccount(user: User) =
      userApiRepository.loginWithPassword(username, password, deviceId)
        .switchMap(this::saveToken)
        .switchMap { saveUser(user, it) }
        .map(this::toUser)

    private fun saveToken(token: Token) = tokenManager.saveToken(token).toObservable()

    /**
     * Runs only after saveToken emits, so the user is never stored without a saved token.
     */
    private fun saveUser(user: User, token: Token) =
      userDiskRepository.saveUser(userMapper.toEntity(user)).toObservable()

    /**
     * The entity returned by saveUser is what gets mapped back, so the caller receives the stored
     * form of the user.
     */
    private fun toUser(it: UserEntity) = Optional.of(userMapper.toBo(it))
  }
