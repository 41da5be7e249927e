/*
 * Requests a SafetyNet nonce for a package name and nullable username from the API only;
 * diskFlowable completes without emitting.
 */
package app.safetynet

import com.torrevik.data.api.bodies.responses.SafetyNetNonceResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SafetyNetApiClient
import io.reactivex.Flowable

class SafetyNetNonceSource(
        private val safetyNetApiRepository: SafetyNetApiClient,
        private val packageName: String,
        private val username: String?,
) : ApiDiskSource<Any, SafetyNetNonceResponse>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    /**
     * Wraps each nonce response in Optional unchanged.
     */
    override fun apiObservable() = safetyNetApiRepository.loadNonce(packageName, username)
            .map { Optional.of(it) }
}
