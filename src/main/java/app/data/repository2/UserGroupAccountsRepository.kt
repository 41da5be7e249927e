/*
 * Streams user group account entities, either all of them or one looked up by its SharedAccountId,
 * and saves a list of them. Each call goes through storage and subscribes on the base class's IO
 * scheduler.
 */
package app.data.repository2

import app.banks.entity.UserGroupAccountEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Single

class UserGroupAccountsRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun getUserGroupAccountById(id: Id.SharedAccountId): Flowable<Optional<UserGroupAccountEntity>> =
        storage.observeSharedAccount(id).subscribeOn(subscribeOn2)

    val userGroupAccounts: Flowable<List<UserGroupAccountEntity>>
        get() = storage.observeSharedAccounts().subscribeOn(subscribeOn2)

    fun saveUserGroupAccounts(userGroupAccountsEntities: List<UserGroupAccountEntity>): Single<List<UserGroupAccountEntity>> {
        return storage.saveSharedAccounts(userGroupAccountsEntities).subscribeOn(subscribeOn2)
    }
}
