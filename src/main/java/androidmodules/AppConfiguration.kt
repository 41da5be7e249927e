package androidmodules

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * What differs between build types.
 */
interface AppConfiguration {
    /**
     * Interceptors this build type adds to every HTTP client, after the shared ones.
     */
    fun interceptors(): List<Interceptor>

    /**
     * The lowest android.util.Log priority that the log trees pass on.
     */
    val logPriority: Int

    /**
     * Whether log lines also go to the remote logging service.
     */
    val isFeatureEnabled: Boolean

    /**
     * Whether a debug log tree is planted beside the remote one.
     */
    val hasExtras: Boolean

    /**
     * Whether optional modules are installed on demand (split installs) rather than taken as
     * installed.
     */
    val isDebugLogging: Boolean

    val environment: String
    val integrationsName: String
    val packageName: String
    val buildVariant: String
    val versionCode: Int
    val versionName: String

    /**
     * How much of each HTTP exchange the logging interceptor writes.
     */
    fun getPlan(): HttpLoggingInterceptor.Level
}
