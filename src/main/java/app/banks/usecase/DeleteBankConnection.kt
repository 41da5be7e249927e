/*
 * Use case that deletes a connection by id on the server, then removes the same id from local
 * storage, emitting the local delete result in Optional; the disk stream is empty.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BankConnectionsRepository as BanksDiskRepository
import app.repository.BankConnectionsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class DeleteBankConnection(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionId: Long
) : ApiDiskSource<Any, Boolean>() {

    override fun apiObservable(): Observable<Optional<Boolean>> =
        banksApiRepository.deleteConnection(bankConnectionId)
            .switchMap { banksDiskRepository.deleteBankConnection(bankConnectionId).toObservable() }
            .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
