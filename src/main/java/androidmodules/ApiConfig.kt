package androidmodules

import android.content.Context
import app.prefs.QPrefs
import com.torrevik.R
import okhttp3.CertificatePinner

/**
 * The backend of this build. Its address is a setting: the base_url preference when one is
 * stored, else the api_base_url string resource.
 */
class ApiConfig(private val context: Context, buildTypeConfig: AppConfiguration) : BackendConfig {

    override fun baseUrl(prefs: QPrefs): String =
        prefs.getString2(BASE_URL_KEY) ?: context.getString(R.string.api_base_url)

    /**
     * No host is pinned, so the platform's trusted certificates decide.
     */
    override fun certificatePinner(): CertificatePinner = CertificatePinner.DEFAULT

    override val writeKey: String
        get() = context.getString(R.string.remote_logging_client_token)

    companion object {
        const val BASE_URL_KEY = "base_url"
    }
}
