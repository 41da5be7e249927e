/*
 * Gives reactive access to stored account entities: streams of all accounts, of the accounts for
 * one bank connection id, or of a single account by id, plus one-shot saves of a list or of one
 * account. Every call delegates to the shared storage and subscribes on the base class's IO
 * scheduler, so the storage work runs off the caller's thread.
 */
package app.data.repository2

import app.banks.entity.AccountEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Single

class AccountsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    fun getAccountsByBankId(id: Long):Flowable<List<AccountEntity>> = storage.observeAccountsByBankConnection(id).subscribeOn(subscribeOn2)

    fun getAccountById(id: Id.AccountId):Flowable<Optional<AccountEntity>> = storage.observeAccount(id).subscribeOn(subscribeOn2)

    val accounts: Flowable<List<AccountEntity>>
        get() = storage.observeAccountEntities().subscribeOn(subscribeOn2)

    fun saveAccounts(accountsToStore: List<AccountEntity>): Single<List<AccountEntity>> = storage
            .storeAccounts(accountsToStore).subscribeOn(subscribeOn2)

    fun saveAccount(account: AccountEntity): Single<AccountEntity> = storage.updateAccount(account).subscribeOn(subscribeOn2)

}
