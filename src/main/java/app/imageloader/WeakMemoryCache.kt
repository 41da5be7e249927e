/*
 * Declares the weak cache's lookup, store, per-bitmap removal and trimming, which
 * ImageMemoryCache.create receives.
 */
package app.imageloader

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface WeakMemoryCache {

    fun get(key: MemoryCache.Key): CacheValue?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int)

    fun remove(bitmap: Bitmap): Boolean

    fun trimMemory(level: Int)
}
