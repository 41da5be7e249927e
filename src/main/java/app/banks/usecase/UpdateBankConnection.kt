/*
 * Use case that calls updateConnection for one connection id, saves the returned connection
 * locally as a one-item entity list and emits the returned value in Optional; it has no disk
 * stream.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BankConnectionsRepository as BanksDiskRepository
import app.mapper.BankConnectionMapper
import app.repository.BankConnectionsRepository
import com.torrevik.data.models.BankConnection
import io.reactivex.Flowable
import io.reactivex.Observable

class UpdateBankConnection(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper,
    private val bankConnectionId: Long
) : ApiDiskSource<Any, BankConnection>() {

    override fun apiObservable(): Observable<Optional<BankConnection>> =
        banksApiRepository.updateConnection(bankConnectionId)
            .switchMap { bankConnection ->
                banksDiskRepository.saveBankConnections(listOf(bankConnectionMapper.toEntity(bankConnection)))
                    .map { bankConnection }.toObservable()

            }.map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
