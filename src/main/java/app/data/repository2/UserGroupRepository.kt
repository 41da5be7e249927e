/*
 * Streams the optional stored user group, saves one, and clears storage, with each call
 * subscribing on the base class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.UserGroupEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class UserGroupRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    val userGroup: Flowable<Optional<UserGroupEntity>>
        get() = storage.observeUserGroup().subscribeOn(subscribeOn2)

    fun saveUserGroup(userGroupEntity: UserGroupEntity): Single<UserGroupEntity> =
        storage.storeUserGroup(userGroupEntity).subscribeOn(subscribeOn2)
    /**
     * Completes with no value once storage.clearAll finishes, passing any error from it on to the
     * subscriber.
     */
    fun deleteAllUserGroups():Completable = storage.clearAll().subscribeOn(subscribeOn2)
}
