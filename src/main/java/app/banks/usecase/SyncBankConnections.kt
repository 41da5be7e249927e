/*
 * Use case that keeps the local connection list in step with the server: the API path fetches all
 * connections, converts them to entities and passes them to replaceBankConnections, then emits
 * that call's output mapped back to models; the disk path streams the stored list as models.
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

class SyncBankConnections(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper
) : ApiDiskSource<List<BankConnection>, List<BankConnection>>() {

    override fun apiObservable(): Observable<Optional<List<BankConnection>>> =
        banksApiRepository.bankConnections()
            .map { bankConnectionMapper.toEntityList(it) }
            .switchMap { banksDiskRepository.replaceBankConnections(it) }
            .map { Optional.of(bankConnectionMapper.toBoList(it)) }

    override fun diskFlowable(): Flowable<List<BankConnection>> =
        banksDiskRepository.bankConnections
            .map { bankConnectionMapper.toBoList(it) }
}
