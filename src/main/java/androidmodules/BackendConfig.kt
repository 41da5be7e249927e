package androidmodules

import app.prefs.QPrefs
import okhttp3.CertificatePinner

/**
 * Where the app's backend is and how its connections are trusted.
 */
interface BackendConfig {
    /**
     * The address every API service is built on, with a trailing slash.
     */
    fun baseUrl(prefs: QPrefs): String

    fun certificatePinner(): CertificatePinner

    /**
     * The client token of the remote logging service.
     */
    val writeKey: String
}
