package interceptors

import app.httpcache.CacheManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Serves a request from the in-memory cache when it names a cache key (the Internal-Cache-Key
 * header the services send) that is not stale; otherwise sends it and caches the answer under
 * that key. The internal header never leaves the app. Every response's version map is read.
 */
class CacheInterceptor(private val cacheManager: CacheManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cacheKey = CacheManager.CacheKey.fromKey(request.header(CACHE_KEY_HEADER))
        val outgoing = request.newBuilder().removeHeader(CACHE_KEY_HEADER).build()

        if (cacheKey == null) {
            return chain.proceed(outgoing).also { cacheManager.updateFromHeaders(it.headers) }
        }
        if (!cacheManager.isStale(cacheKey)) {
            cacheManager.getCachedResponse(outgoing, cacheKey)?.let { return it }
        }
        return cacheManager.cacheResponse(chain.proceed(outgoing), cacheKey)
    }

    companion object {
        const val CACHE_KEY_HEADER = "Internal-Cache-Key"
    }
}
