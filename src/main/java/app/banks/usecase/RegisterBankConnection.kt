/*
 * Use case that registers a connection from an institution id and public token, unpacks the
 * response to its bankConnection, stores it locally as a one-item entity list and emits it in
 * Optional; the disk stream is empty.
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

class RegisterBankConnection(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper,
    private val institutionId: String,
    private val publicToken: String,
    private val replaceBankConnectionId: Long?
) : ApiDiskSource<Any, BankConnection>() {

    override fun apiObservable(): Observable<Optional<BankConnection>> =
        banksApiRepository.registerPlaidConnection(institutionId, publicToken, replaceBankConnectionId)
            .map { it.bankConnection }
            .switchMap { bankConnection ->
                banksDiskRepository.saveBankConnections(listOf(bankConnectionMapper.toEntity(bankConnection)))
                    .map { bankConnection }
                    .toObservable()
            }
            .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
