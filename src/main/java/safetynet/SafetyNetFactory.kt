/*
 * Wraps one shared SafetyNet API client in new attestation sources: one keyed by a package name
 * and an optional username, the other by a signature string.
 */
package safetynet

import app.safetynet.SafetyNetNonceSource
import app.safetynet.SafetyNetSignatureSource
import app.repository.SafetyNetApiClient

class SafetyNetFactory(private val safetyNetRepository: SafetyNetApiClient) {



    fun createPackageAttestation(
        packageName: String,
        username: String?
    ): SafetyNetNonceSource {
        return SafetyNetNonceSource(
            safetyNetRepository,
            packageName,
            username
        )
    }



    fun createSignatureAttestation(signature: String): SafetyNetSignatureSource {
        return SafetyNetSignatureSource(
            safetyNetRepository,
            signature
        )
    }

}
