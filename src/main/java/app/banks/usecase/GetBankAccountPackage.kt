/*
 * Use case that requests a link token string for one existing connection id and package name from
 * the API repository and wraps it in Optional; nothing is read from or written to disk.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BankConnectionsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class GetBankAccountPackage (
    private val banksApiRepository: BankConnectionsRepository,
    private val bankConnectionId: Long,
    private val packageName: String
) : ApiDiskSource<Any, String>() {

    override fun apiObservable(): Observable<Optional<String>> =
        banksApiRepository.bankConnectionPlaidLinkToken(bankConnectionId, packageName).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
