/*
 * Runs a server-driven SafetyNet attestation and reduces it to one Boolean. safetyNetRepository is
 * asked for a package attestation for applicationId and the optional username. If that response is
 * enabled, its nonce is attested on the device through the SafetyNet client. The resulting JWS
 * then goes back through createSignatureAttestation, whose value becomes the result. A disabled
 * response short-circuits to true. Missing Play Services and attestation failures reach
 * subscribers as onError.
 */
package app.setup

import android.content.Context
import androidmodules.BackendConfig
import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import timber.log.Timber
import app.res2.StringIds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse
import com.torrevik.data.api.bodies.responses.SafetyNetNonceResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import safetynet.SafetyNetFactory

/**
 * Provider perform so called "SafetyNet" security check,
 * that verifies that device is not rooted or unlocked.
 */
class SafetyNetDeviceCheck(
    private val context: Context,
    private val safetyNetRepository: SafetyNetFactory,
    private val applicationId: String,
    backendConfig: BackendConfig,
    private val tracking: AnalyticsTracker
) : DeviceSafetyChecker {

    /**
     * Read once at construction and reused as the key argument of every attest call.
     */
    private val backendKey: String = backendConfig.backendKey()

    private fun checkSafetyNet(username: String?): Observable<Boolean> {
        // switchMap disposes an attestation still in flight if the repository emits again, so only
        // the latest nonce response counts.
        return safetyNetRepository
            .createPackageAttestation(applicationId, username)
            .observeApi(ErrorHandlingTransformer.createDefault())
            .filterPresent()
            .switchMap { response ->
                fetchAttestation(response)
            }
    }

    private fun fetchAttestation(response: SafetyNetNonceResponse):
        Observable<Boolean> {
        // With enabled false no device attestation is attempted. For example, enabled=false emits
        // true at once, and trackSafetyCheckPassed, which logs only for false, records nothing.
        return if (response.enabled) {
            requestNonce(response.nonce).switchMap { attestationResponse ->
                verifyAttestation(attestationResponse)
            }
        } else {
            Observable.just(true).doOnNext { trackSafetyCheckPassed(it) }
        }
    }

    private fun verifyAttestation(attestationResponse: AttestationResponse):
        Observable<Boolean> {
        // A null jwsResult throws inside the switchMap mapper, and RxJava delivers that downstream
        // as an error.
        return safetyNetRepository
            .createSignatureAttestation(attestationResponse.jwsResult!!)
            .observeApi(ErrorHandlingTransformer.createDefault())
            .filterPresent()
    }

    private fun trackSafetyCheckPassed(value: Boolean) {
        if (!value) tracking.logRootedDeviceWarningShown()
    }

    private fun requestNonce(nonce: String): Observable<AttestationResponse> {
        return Observable.create { observer ->
            attest(nonce, observer)
        }
    }

    private fun attest(nonce: String, observer: ObservableEmitter<AttestationResponse>) {
        // Unless Play Services report SUCCESS, no attestation is tried, and the error carries the
        // localized upgrade_play_service text as its message.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS
        ) {
            // The nonce string is encoded with Kotlin's default UTF-8 before attestation.
            SafetyNet.getClient(context)
                .attest(nonce.toByteArray(), backendKey)
                .addOnSuccessListener { attestation ->
                    emitAttestation(observer, attestation)
                }
                .addOnFailureListener { error -> handleAttestError(observer, error) }
        } else {
            observer.onError(IllegalStateException(context.getString(StringIds.upgrade_play_service)))
        }
    }

    private fun emitAttestation(
        observer: ObservableEmitter<AttestationResponse>,
        attestation: AttestationResponse
    ) {
        // One attestation followed by completion, so requestNonce yields a single item.
        observer.onNext(attestation)
        observer.onComplete()
    }

    private fun handleAttestError(
        observer: ObservableEmitter<AttestationResponse>,
        exception: Exception
    ) {
        emitError(observer, exception)
    }

    /**
     * The error is logged and then forwarded unchanged.
     */
    private fun emitError(observer: ObservableEmitter<AttestationResponse>, e: Exception) {
        Timber.e(e)
        observer.onError(e)
    }

    override fun checkDeviceSafety(username: String?): Observable<Boolean> {
        return checkSafetyNet(username)
    }
}
