package app.data.repository2

import app.banks.entity.UserGroupEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Completable
import io.reactivex.Flowable as f_2
import io.reactivex.Single as w_2

class UserGroupRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    /**
     * Optional, because no user group may be stored.
     */
    val userGroup: f_2<Optional<UserGroupEntity>>
        get() = storage.observeUserGroup().subscribeOn(subscribeOn2)

    fun saveUserGroup(userGroupEntity: UserGroupEntity): w_2<UserGroupEntity> =
        storage.storeUserGroup(userGroupEntity).subscribeOn(subscribeOn2)
    /**
     * Delegates to storage.clearAll and returns a Completable, so no value is reported.
     */
    fun deleteAllUserGroups():Completable = storage.clearAll().subscribeOn(subscribeOn2)
}
