/*
 * Wraps storage access for bank connection entities: deletion by id, streams of all connections,
 * of one by id or of the one linked to an account, and two ways to write a list. Each call
 * delegates to storage and subscribes on the base class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.BankConnectionEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class BankConnectionsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    /**
     * Emits a single Boolean from storage for the delete of the given connection id.
     */
    fun deleteBankConnection(bankConnectionId: Long): Single<Boolean> = storage.deleteBankConnection(bankConnectionId).subscribeOn(subscribeOn2)

    /**
     * Each emission holds at most one connection for the account, wrapped in Optional.
     */
    fun getBankConnectionsByAccount(accountId: Id.AccountId): Flowable<Optional<BankConnectionEntity>> {
        return storage.observeAccountBankConnection(accountId).subscribeOn(subscribeOn2)
    }

    val bankConnections: Flowable<List<BankConnectionEntity>>
        get() = storage.observeBankConnections().subscribeOn(subscribeOn2)

    fun getBankConnection(bankConnectionId: Long): Flowable<Optional<BankConnectionEntity>> {
        return storage.observeBankConnection(bankConnectionId).subscribeOn(subscribeOn2)
    }

    /**
     * Calls storage.saveBankConnections and returns Observable, while saveBankConnections below calls
     * storeBankConnections.
     */
    fun replaceBankConnections(bankConnections: List<BankConnectionEntity>): Observable<List<BankConnectionEntity>> =
        storage.saveBankConnections(bankConnections).subscribeOn(subscribeOn2)

    fun saveBankConnections(bankConnections: List<BankConnectionEntity>): Single<List<BankConnectionEntity>> = storage.storeBankConnections(bankConnections)
        .subscribeOn(subscribeOn2)
}
