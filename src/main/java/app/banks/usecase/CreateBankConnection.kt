/*
 * Use case that sends a connection id and public token through updatePlaidConnection, stores the
 * returned connection locally, then emits it wrapped in Optional; its disk stream is empty, so
 * only the API path produces values.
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

class CreateBankConnection(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper,
    private val bankConnectionId: Long,
    private val publicToken: String
) : ApiDiskSource<Any, BankConnection>() {

    override fun apiObservable(): Observable<Optional<BankConnection>> =
        banksApiRepository.updatePlaidConnection(bankConnectionId, publicToken)
                .map { it.bankConnection }
                .switchMap { bankConnection ->
                    banksDiskRepository.saveBankConnections(listOf(bankConnectionMapper.toEntity(bankConnection)))
                        .map { bankConnection }
                        .toObservable()
                }
                .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
