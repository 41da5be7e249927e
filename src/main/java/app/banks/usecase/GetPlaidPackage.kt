/*
 * Use case that asks the API repository for a link token for the given package name and emits it
 * in Optional, with an empty disk stream.
 */
package app.banks.usecase

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.BankConnectionsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class GetPlaidPackage (
    private val banksApiRepository: BankConnectionsRepository,
    private val packageName: String
) : ApiDiskSource<Any, String>() {

    override fun apiObservable(): Observable<Optional<String>> =
        banksApiRepository.plaidLinkToken(packageName).map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
