/*
 * Requests a SafetyNet nonce and checks a signature over the network without any session token.
 * Each method subscribes to connectivity and, for every emission, starts one service call through
 * flatMap, then composes handleErrors() and applySchedulers() from BaseApiRepository. flatMap does
 * not cancel earlier calls, so two connectivity emissions yield two requests and possibly two
 * results in either order.
 */
package app.repository

import com.torrevik.data.api.bodies.requests.VerifySignatureRequest
import com.torrevik.data.api.bodies.responses.SafetyNetNonceResponse
import com.torrevik.data.api.bodies.responses.SafetyNetVerificationResponse
import com.torrevik.data.api.services.SafetyNetService
import app.network.ConnectivityManager2 as ConnectivityManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.google.gson.Gson

class SafetyNetApiClient(
    gson: Gson,
    private val connectivityManager: ConnectivityManager,
    private val safetyNetService: SafetyNetService
) : BaseApiRepository(gson) {

    /**
     * username may be null and is forwarded as is. packageName and username are reused for every
     * request that this subscription starts.
     */
    fun loadNonce(packageName: String, username: String?): Observable<SafetyNetNonceResponse> {
        return connectivityManager.observeConnectivity()
            .flatMap { requestNonce(packageName, username, it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun requestNonce(
        packageName: String,
        username: String?,
        it: Boolean
    ): ObservableSource<SafetyNetNonceResponse> =
        safetyNetService.getNonce(packageName, username)

    fun verifySignature(signature: String): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
            .flatMap { requestVerifySignature(signature, it) }
            .map { extractValidSignature(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun requestVerifySignature(
        signature: String,
        it: Boolean
    ): ObservableSource<SafetyNetVerificationResponse> =
        safetyNetService.verifySignature(VerifySignatureRequest(signature))

    /**
     * Reduces the verification reply to its validSignature Boolean, so callers see only that flag.
     */
    private fun extractValidSignature(it: SafetyNetVerificationResponse) =
        it.validSignature
}
