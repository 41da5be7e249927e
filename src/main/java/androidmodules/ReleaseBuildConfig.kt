package androidmodules

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The release build: no interceptors beyond the shared ones, warnings and errors logged (remotely
 * too), no HTTP logging, every module taken as installed.
 */
class ReleaseBuildConfig : AppConfiguration {
    override fun interceptors(): List<Interceptor> = emptyList()

    override val logPriority: Int = Log.WARN
    override val isFeatureEnabled: Boolean = true
    override val hasExtras: Boolean = false
    override val isDebugLogging: Boolean = false
    override val environment: String = "production"
    override val integrationsName: String = "torrevik"
    override val packageName: String = "com.torrevik"
    override val buildVariant: String = "release"
    override val versionCode: Int = 1
    override val versionName: String = "1.0"

    override fun getPlan(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
}
