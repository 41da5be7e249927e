/*
 * Stand-in for BlurPostprocessor of fresco-processors (jp.wasabeef), which the registry does not serve. It keeps
 * the constructor the app calls: the image is scaled down by the sampling factor and blurred with the given
 * radius by Fresco's own box blur.
 */
package jp.wasabeef.fresco.processors;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {

    private final int radius;
    private final int sampling;

    public BlurPostprocessor(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        CloseableReference<Bitmap> scaled = bitmapFactory.createScaledBitmap(source, width, height, true);
        try {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(scaled.get(), 1, radius);
            return CloseableReference.cloneOrNull(scaled);
        } finally {
            CloseableReference.closeSafely(scaled);
        }
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("radius=" + radius + ",sampling=" + sampling);
    }
}
