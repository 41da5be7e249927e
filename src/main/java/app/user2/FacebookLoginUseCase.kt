/*
 * Signs in with a Facebook request and then loads the profile. The returned token is saved first,
 * and only then is the user fetched from the API. That user is mapped to an entity, stored through
 * the connected-users repository, and mapped back into an Optional User. diskFlowable is empty, so
 * nothing comes from cache.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import app.mapper.UserMapper
import app.repository.AccountRepository
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Flowable

class FacebookLoginUseCase(private val userApiRepository: AccountRepository,
                           private val userDiskRepository: ConnectedUsersRepository,
                           private val tokenManager: TokenManager,
                           private val userMapper: UserMapper,
                           private val facebookRequest: FacebookRequest
) : ApiDiskSource<Any, User>() {

    /**
     * Each switchMap cancels the step still in flight if the previous step emits again, so only
     * the latest login result reaches disk.
     */
    override fun apiObservable() =
      userApiRepository.loginWithFacebook(facebookRequest)
        .switchMap(this::saveToken)
        .switchMap(this::fetchUser)
        .map(this::toUserEntity)
        .switchMap(this::saveUserToDisk)
        .map(this::toOptionalUser)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun saveToken(token: Token) = tokenManager.saveToken(token).toObservable()

    /**
     * getUser is called only once saveToken has emitted.
     */
    private fun fetchUser(token: Token) = userApiRepository.getUser()

    private fun toUserEntity(user: User) = userMapper.toEntity(user)

    private fun saveUserToDisk(it: UserEntity) =
      userDiskRepository.saveUser(it).toObservable()

    /**
     * The entity returned by saveUser, not the fetched User, is what is mapped back.
     */
    private fun toOptionalUser(it: UserEntity) =
      Optional.of(userMapper.toBo(it))
  }
