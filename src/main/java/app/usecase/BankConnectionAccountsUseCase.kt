/*
 * Streams the stored accounts of one bank connection as business objects, with no backend refresh,
 * because apiObservable returns Observable.empty(), which completes at once without emitting.
 */
package app.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.AccountsRepository
import app.mapper.AccountMapper
import com.torrevik.data.models.Account
import io.reactivex.Flowable
import io.reactivex.Observable

class BankConnectionAccountsUseCase(
    private val accountDiskRepository: AccountsRepository,
    private val mapper: AccountMapper,
    private val bankConnectionId: Long
) : ApiDiskSource<List<Account>, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> = Observable.empty()

    override fun diskFlowable(): Flowable<List<Account>> {
        return accountDiskRepository
                .getAccountsByBankId(bankConnectionId)
                .map(mapper::toBoList)
    }
}
