/*
 * Supplies the account list to ApiDiskSource. diskFlowable streams stored accounts mapped to
 * business objects, and apiObservable refreshes them from the backend. The refresh reads the
 * stored list once and fetches accounts from the API. It then copies each stored account's
 * upcomingDeposits onto the API account with the same id, saves the merged list through the disk
 * repository, and emits the mapped save result wrapped in Optional.
 */
package app.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.AccountsRepository
import app.mapper.AccountMapper
import app.repository.AccountRepository2
import com.torrevik.data.models.Account
import io.reactivex.Flowable
import io.reactivex.Observable

class AccountListUseCase(
    private val accountApiRepository: AccountRepository2,
    private val accountDiskRepository: AccountsRepository,
    private val mapper: AccountMapper
) : ApiDiskSource<List<Account>, List<Account>>() {

    override fun apiObservable(): Observable<Optional<List<Account>>> {
        // take(1) uses only the current snapshot. Without it, every later disk emission would
        // cancel and restart the fetch-and-save through switchMap.
        return diskFlowable()
                .take(1)
                .toObservable()
                .switchMap { dbAccounts ->
                    accountApiRepository.getAccounts()
                            .map { apiAccounts ->
                                apiAccounts.forEach { apiAccount ->
                                    val dbAcc = dbAccounts.firstOrNull { it.id == apiAccount.id }
                                    // Example: if storage holds A with deposits D and the API
                                    // returns A and B, then A gets D and B gets null, whatever the
                                    // API sent for either.
                                    apiAccount.upcomingDeposits = dbAcc?.upcomingDeposits
                                }

                                // Accounts from backend now carry the upcomingDeposits
                                // found in db for the same account id (null if none was found)
                                apiAccounts
                            }
                }
                .switchMap { accounts ->
                    accountDiskRepository
                            .saveAccounts(mapper.toEntityList(accounts))
                            .toObservable()
                }
                .map { Optional.of(mapper.toBoList(it)) }
    }

    override fun diskFlowable(): Flowable<List<Account>> {
        return accountDiskRepository
                .accounts
                .map(mapper::toBoList)
    }
}
