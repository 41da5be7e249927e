/*
 * Asks the API to verify a signature and yields the Boolean result wrapped in Optional; the disk
 * flowable is empty and completes at once.
 */
package app.safetynet

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SafetyNetApiClient
import io.reactivex.Flowable

class SafetyNetSignatureSource(
        private val safetyNetApiRepository: SafetyNetApiClient,
        private val signature: String,
) : ApiDiskSource<Any, Boolean>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable() = safetyNetApiRepository.verifySignature(signature)
            .map { Optional.of(it) }
}
