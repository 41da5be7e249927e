package app.data.repository2

import app.banks.entity.UserGroupAccountEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.Id
import io.reactivex.f_2
import io.reactivex.w_2

class UserGroupAccountsRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    /**
     * Looked up by Id.SharedAccountId; results come wrapped in Optional, since the account may not
     * exist.
     */
    fun getUserGroupAccountById(id: Id.SharedAccountId): f_2<Optional<UserGroupAccountEntity>> =
        storage.observeSharedAccount(id).R(subscribeOn2)

    val userGroupAccounts: f_2<List<UserGroupAccountEntity>>
        get() = storage.observeSharedAccounts().R(subscribeOn2)

    /**
     * Stores the whole list in one storage call.
     */
    fun saveUserGroupAccounts(userGroupAccountsEntities: List<UserGroupAccountEntity>): w_2<List<UserGroupAccountEntity>> {
        return storage.storeSharedAccounts(userGroupAccountsEntities).q(subscribeOn2)
    }
}
