package postprocessing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Tints a decoded image with [color] over its own pixels (transparent parts stay transparent).
 */
class TintPostprocessor(private val color: Int) : BasePostprocessor() {

    override fun process(bitmap: Bitmap) {
        Canvas(bitmap).drawColor(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun getName(): String = "TintPostprocessor"

    override fun getPostprocessorCacheKey(): CacheKey = SimpleCacheKey("tint=$color")
}
