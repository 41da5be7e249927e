package interceptors

import android.os.Build
import androidmodules.BackendConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app and the device in the User-Agent header of every request to the backend.
 */
class UserAgentInterceptor(private val backendConfig: BackendConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "Torrevik Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})"
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
