package imageprocessing

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Paints [color] over the whole decoded image (a translucent colour dims or tints it).
 */
class ColorOverlayProcessor(@ColorInt private val color: Int) : BasePostprocessor() {

    // The copy is drawn, as Fresco draws one between differing configs: its own same-config copy
    // is native code, which not every runtime can load.
    override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
        Canvas(destBitmap).drawBitmap(sourceBitmap, 0f, 0f, null)
        process(destBitmap)
    }

    override fun process(bitmap: Bitmap) {
        Canvas(bitmap).drawColor(color)
    }

    override fun getPostprocessorCacheKey(): CacheKey = SimpleCacheKey("color-overlay-$color")
}
