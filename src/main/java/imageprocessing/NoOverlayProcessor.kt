package imageprocessing

import android.graphics.Bitmap
import android.graphics.Canvas
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Leaves the decoded image as it is, under a cache key of its own, so it never takes the place of a
 * tinted copy of the same image.
 */
class NoOverlayProcessor : BasePostprocessor() {

    // The copy is drawn, as Fresco draws one between differing configs: its own same-config copy
    // is native code, which not every runtime can load.
    override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
        Canvas(destBitmap).drawBitmap(sourceBitmap, 0f, 0f, null)
    }

    override fun getPostprocessorCacheKey(): CacheKey = SimpleCacheKey("no-overlay")
}
