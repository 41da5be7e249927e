package app.httpcache

import a70.a0_2
import a70.x_2
import androidmodules.AppConfiguration
import androidmodules.BackendConfig
import app.prefs.QPrefs
import java.util.concurrent.TimeUnit

/**
 * OkHttp client factory to create client builders with the configured interceptors added
 */
class HttpClientFactory(
    private val interceptors: List<x_2>,
    private val prefs: QPrefs,
    private val config: BackendConfig,
    private val buildTypeConfig: AppConfiguration
) {

    fun newClientBuilder(): a0_2.a_2 {
        // Fixed timeouts of 15 and 30 seconds apply to every builder.
        val builder = try {
            val clientBuilder = a0_2.a_2()
                .g(15, TimeUnit.SECONDS)
                .R(30, TimeUnit.SECONDS)
                .U(30, TimeUnit.SECONDS)

            // Every builder gets the pinner from the backend config.
            clientBuilder.f(config.certificatePinner())

            // Shared interceptors are added first and build-type ones after, each in list order.
            interceptors.forEach { clientBuilder.a(it) }
            buildTypeConfig.interceptors().forEach { clientBuilder.a(it) }

            clientBuilder
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any setup failure is rethrown unchecked, so no builder is returned without the
            // pinner and interceptors.
            throw RuntimeException("There is no trusted OkHttp connection", ex)
        }

        return builder
    }
}
