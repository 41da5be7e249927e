/*
 * Use case for one connection by id with two paths: the API path fetches it, saves its entity form
 * locally and emits the fetched value, while the disk path streams the stored entity mapped back
 * to the model through toBo. Both paths emit Optional, so a missing row arrives as an empty value
 * instead of an error.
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

class GetBankConnection(
    private val banksApiRepository: BankConnectionsRepository,
    private val banksDiskRepository: BanksDiskRepository,
    private val bankConnectionMapper: BankConnectionMapper,
    private val bankConnectionId: Long
) : ApiDiskSource<Optional<BankConnection>, BankConnection>() {

    override fun apiObservable(): Observable<Optional<BankConnection>> =
        banksApiRepository.findConnection(bankConnectionId)
            .switchMap { bankConnection ->
                banksDiskRepository.saveBankConnections(listOf(bankConnectionMapper.toEntity(bankConnection)))
                    .map { bankConnection }.toObservable()
            }.map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Optional<BankConnection>> =
        banksDiskRepository.getBankConnection(bankConnectionId)
            .map {
                // orNull turns an absent row into null, so the elvis below yields Optional.empty;
                // a present entity is mapped through toBo and wrapped.
                val bankConnectionEntity = it.orNull
                bankConnectionEntity
                    ?.let { Optional.of(bankConnectionMapper.toBo(it)) }
                    ?: Optional.empty<BankConnection>()
            }
}
