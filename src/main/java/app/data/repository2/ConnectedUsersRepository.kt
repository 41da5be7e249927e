/*
 * Reads and saves user entities through storage on the base class's IO scheduler; saving a single
 * user also records its id in QPrefs.
 */
package app.data.repository2

import app.banks.entity.UserEntity
import app.common.Optional
import app.prefs.QPrefs
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class ConnectedUsersRepository(qStorage:RxDataRepository,private val prefs: QPrefs) : BaseRepository(qStorage) {

    val connectedUsers: Flowable<List<UserEntity>>
        get() = storage.observeUsers().subscribeOn(subscribeOn2)

    val user:Single<Optional<UserEntity>>
        get() = storage.getUser().subscribeOn(subscribeOn2)

    fun saveUsers(connectedUsers: List<UserEntity>): Single<List<UserEntity>> = storage.saveUsers(connectedUsers).subscribeOn(subscribeOn2)

    fun saveUser(entity: UserEntity): Single<UserEntity> {
        // The id is written under the userId key only after the update succeeds, so a failed
        // update leaves the stored pref as it was.
        return storage.updateUser(entity).doOnSuccess { savedUser ->
            prefs.putLong2("userId", savedUser.id!!)
        }.subscribeOn(subscribeOn2)
    }
}
