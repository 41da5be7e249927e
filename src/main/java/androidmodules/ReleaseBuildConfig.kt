package androidmodules

import okhttp3.Interceptor

/**
 * The release build: no interceptors beyond the shared ones.
 */
class ReleaseBuildConfig : AppConfiguration {
    override fun interceptors(): List<Interceptor> = emptyList()
}
