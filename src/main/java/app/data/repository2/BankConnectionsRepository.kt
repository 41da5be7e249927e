package app.data.repository2

import app.banks.entity.BankConnectionEntity
import app.common.Optional
import app.repository2.RxDataRepository
import com.torrevik.data.models.Id
import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2
import io.reactivex.Single as w_2

class BankConnectionsRepository(qStorage:RxDataRepository) : BaseRepository(qStorage) {

    /**
     * Takes a raw Long id, while getBankConnectionsByAccount takes a typed Id.AccountId.
     */
    fun deleteBankConnection(bankConnectionId: Long): w_2<Boolean> = storage.checkBankConnection(bankConnectionId).subscribeOn(subscribeOn2)

    /**
     * Gives at most one connection for an account, wrapped in Optional.
     */
    fun getBankConnectionsByAccount(accountId: Id.AccountId): f_2<Optional<BankConnectionEntity>> {
        return storage.observeAccountBankConnection(accountId).subscribeOn(subscribeOn2)
    }

    val bankConnections: f_2<List<BankConnectionEntity>>
        get() = storage.observeBankConnections().subscribeOn(subscribeOn2)

    fun getBankConnection(bankConnectionId: Long): f_2<Optional<BankConnectionEntity>> {
        return storage.observeBankConnectionAccounts(bankConnectionId).subscribeOn(subscribeOn2)
    }

    /**
     * Calls storage.saveBankConnections and returns n_2, while saveBankConnections below calls
     * storeBankConnections.
     */
    fun replaceBankConnections(bankConnections: List<BankConnectionEntity>): n_2<List<BankConnectionEntity>> =
        storage.saveBankConnections(bankConnections).subscribeOn(subscribeOn2)

    fun saveBankConnections(bankConnections: List<BankConnectionEntity>): w_2<List<BankConnectionEntity>> = storage.storeBankConnections(bankConnections)
        .subscribeOn(subscribeOn2)
}
