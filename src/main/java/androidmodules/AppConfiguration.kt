package androidmodules

import okhttp3.Interceptor

/**
 * What differs between build types.
 */
interface AppConfiguration {
    /**
     * Interceptors this build type adds to every HTTP client, after the shared ones.
     */
    fun interceptors(): List<Interceptor>
}
