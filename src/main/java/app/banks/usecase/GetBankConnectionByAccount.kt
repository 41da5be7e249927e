/*
 * Use case that reads, only from local storage, the connection tied to one account id and maps
 * each stored entity to the model; its API observable completes at once without emitting anything.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BankConnectionsRepository as BanksDiskRepository
import app.mapper.BankConnectionMapper
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Get bank connection for account
 */
class GetBankConnectionByAccount(
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper,
    private val accountId: Id.AccountId
) : ApiDiskSource<Optional<BankConnection>, Any>() {

    override fun apiObservable(): Observable<Optional<Any>>
        = Observable.empty<Optional<Any>>()

    override fun diskFlowable(): Flowable<Optional<BankConnection>>
        = banksDiskRepository
            .getBankConnectionsByAccount(accountId)
            .map {
                // An empty repository result becomes Optional.empty instead of an error, so the
                // stream keeps running when no connection matches the account.
                val connectionEntity = it.orNull
                connectionEntity
                    ?.let { Optional.of(bankConnectionMapper.toBo(it)) }
                    ?: Optional.empty()
            }
}
