package imageprocessing

import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Leaves the decoded image as it is, under a cache key of its own, so it never takes the place of a
 * tinted copy of the same image.
 */
class NoOverlayProcessor : BasePostprocessor() {

    override fun getPostprocessorCacheKey(): CacheKey = SimpleCacheKey("no-overlay")
}
