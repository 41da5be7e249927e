/*
 * Builds an OkHttp client builder with fixed timeouts, the backend certificate pinner, the
 * injected interceptors and then the build type's interceptors.
 */
package app.httpcache

import okhttp3.OkHttpClient
import okhttp3.Interceptor
import androidmodules.AppConfiguration
import androidmodules.BackendConfig
import app.prefs.QPrefs
import java.util.concurrent.TimeUnit

/**
 * OkHttp client factory to create client builders with the configured interceptors added
 */
class HttpClientFactory(
    private val interceptors: List<Interceptor>,
    private val prefs: QPrefs,
    private val config: BackendConfig,
    private val buildTypeConfig: AppConfiguration
) {

    fun newClientBuilder(): OkHttpClient.Builder {
        return try {
            // Connects time out after 15 seconds, and reads and writes after 30 seconds.
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            clientBuilder.certificatePinner(config.certificatePinner())

            // OkHttp runs application interceptors in the order they were added, so the injected
            // ones run before the build-type ones.
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            buildTypeConfig.interceptors().forEach { clientBuilder.addInterceptor(it) }

            clientBuilder
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw RuntimeException("There is no trusted OkHttp connection", ex)
        }
    }
}
