/*
 * Declares what the dependency graph hands out; every property type has a matching @Provides
 * method in AppModule, and the nested Builder takes that module before build() returns the
 * component.
 */
package app.di2

import android.content.Context
import analytics.AnalyticsSink
import androidmodules.BackendConfig
import app.common.QFeatures
import app.dynamicmodule.DynamicModuleInstaller
import app.httpcache.CacheManager
import app.network.ApiErrorHandler
import app.network.ConnectivityManager2
import app.network.RetrofitServiceFactory
import app.prefs.QPrefs
import com.google.gson.Gson
import dynamicfeature.DynamicFeatureManager
import dynamicmodule.DynamicModuleManager
import interceptors.UserAgentInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import org.joda.time.format.DateTimeFormatter

interface AppComponent {
    val apiService: RetrofitServiceFactory
    val dispatcher: CoroutineDispatcher

    val repository: ApiErrorHandler
    val dateTimeFormatter: DateTimeFormatter
    val gson: Gson
    val backendConfig: BackendConfig
    val storage: ConnectivityManager2
    val context: Context
    val preferences: QPrefs
    val cache: CacheManager
    val features: QFeatures
    val userAgentInterceptor: UserAgentInterceptor
    /**
     * httpClientFactory exposes the AnalyticsTracker that provideOkHttpFactory returns as an
     * AnalyticsSink.
     */
    val httpClientFactory: AnalyticsSink
    val analytics: DynamicModuleManager
    val crashReporter: DynamicModuleInstaller
    val sessionStore: DynamicFeatureManager

    /**
     * module passes in the AppModule that carries the Context and both configs every provider
     * starts from.
     */
    interface Builder {
        fun module(coreModule: AppModule): Builder
        fun build(): AppComponent
    }
}
