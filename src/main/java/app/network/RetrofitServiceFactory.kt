/*
 * Builds Retrofit service implementations that all share one OkHttpClient, built once from the
 * injected builder when the factory is constructed. Each createService call assembles a new
 * Retrofit instance with Gson conversion, RxJava2 call adapters and the base URL that
 * backendConfig derives from prefs.
 */
package app.network

import androidmodules.BackendConfig
import app.prefs.QPrefs
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceFactory(private val gson: Gson, builder: OkHttpClient.Builder,
                             private val prefs: QPrefs,
                             private val backendConfig: BackendConfig) {
    private val httpClient: OkHttpClient

    fun <T> createService(clazz: Class<T>): T {
        val builder = Retrofit.Builder()
        // The base URL is looked up on every call rather than stored in the factory.
        builder.baseUrl(backendConfig.baseUrl(prefs))
        return builder
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create<T>(clazz)
    }

    /**
     * Runs at construction, so every service this factory creates uses the same client.
     */
    init {
        httpClient = builder.build()
    }
}
