/*
 * Keeps the connected user list in step with the API. The API path fetches the list, saves it to
 * disk as entities and emits the saved list as business objects. The disk path streams the stored
 * list, and both paths wrap the list in an Optional built with Optional.of.
 */
package app.user2

import app.repository.AccountRepository
import com.torrevik.data.models.User
import app.common.rx.ApiDiskSource
import app.data.repository2.ConnectedUsersRepository
import app.banks.entity.UserEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import app.mapper.UserMapper
import app.common.Optional

class UserListFetcher(private val userApiRepository: AccountRepository,
                               private val userDiskRepository: ConnectedUsersRepository,
                               private val userMapper: UserMapper) : ApiDiskSource<Optional<List<User>>, List<User>>() {


    override fun apiObservable(): Observable<Optional<List<User>>> {
        return userApiRepository.getConnectedUsers()
                .map<List<UserEntity>>({ userMapper.toEntityList(it) })
                .switchMap { userDiskRepository.saveUsers(it).toObservable() }
                .map { Optional.of(userMapper.toBoList(it)) }
    }

    override fun diskFlowable(): Flowable<Optional<List<User>>> {
        return userDiskRepository.connectedUsers
                .map { Optional.of(userMapper.toBoList(it)) }
    }

}
