/*
 * Defines a bitmap memory cache keyed by Coil memory-cache keys, with a factory that picks its
 * implementation from the configured size and the weak cache.
 */
package app.imageloader

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface ImageMemoryCache {

    operator fun get(key: MemoryCache.Key): CacheValue?

    operator fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean)

    fun trimMemory(level: Int)

    companion object {
        fun create(
            weakMemoryCache: WeakMemoryCache,
            referenceCounter: ReferenceCounter,
            maxSize: Int,
            logger: Logger2?
        ): ImageMemoryCache {
            return when {
                // A positive size gets a bounded strong cache backed by the weak cache; with size
                // 0 and a RealWeakMemoryCache, lookups forward to that weak cache instead.
                maxSize > 0 -> {
                    RealStrongMemoryCache(
                        weakMemoryCache = weakMemoryCache,
                        referenceCounter = referenceCounter,
                        maxSize = maxSize,
                        logger = logger
                    )
                }
                weakMemoryCache is RealWeakMemoryCache -> ForwardingStrongMemoryCache(weakMemoryCache)
                else -> EmptyStrongMemoryCache
            }
        }
    }
}
