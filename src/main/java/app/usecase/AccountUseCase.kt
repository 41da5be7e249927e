/*
 * Supplies one account, fixed by accountId, to ApiDiskSource. The API path fetches that account
 * and saves its mapped entity through the disk repository. Once the save emits, it wraps the API
 * account, not the saved entity, in Optional. The disk path maps the stored Optional entity to an
 * Optional business object.
 */
package app.usecase

import app.banks.entity.AccountEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.AccountsRepository
import app.mapper.AccountMapper
import app.repository.AccountRepository2
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Observable

class AccountUseCase(
    private val accountApiRepository: AccountRepository2,
    private val accountDiskRepository: AccountsRepository,
    private val mapper: AccountMapper,
    private val accountId: Id.AccountId
) : ApiDiskSource<Optional<Account>, Account>() {

    override fun apiObservable(): Observable<Optional<Account>> {
        return accountApiRepository.getAccount(accountId)
                .switchMap { apiAccount ->
                    accountDiskRepository
                            .saveAccount(mapper.toEntity(apiAccount))
                            .toObservable()
                            .map { wrapAccount(apiAccount, it) }
                }
    }

    /**
     * An id with no stored row comes out as an empty Optional rather than null on the stream.
     */
    override fun diskFlowable(): Flowable<Optional<Account>> {
        return accountDiskRepository
                .getAccountById(accountId)
                .map { optional ->
                    toAccountOrEmpty(optional)
                }
    }

    private fun wrapAccount(
        apiAccount: Account,
        dbAccount: AccountEntity
    ): Optional<Account> {
        return Optional.of(apiAccount)
    }

    /**
     * orNull turns the Optional into a nullable entity, so let maps only a present value; an empty
     * input falls through the elvis operator to Optional.empty().
     */
    private fun toAccountOrEmpty(optional: Optional<AccountEntity>): Optional<Account> {
        return optional
                .orNull
                ?.let {
                    Optional.of(mapper.toBo(it))
                }
                ?: Optional.empty()
    }
}
