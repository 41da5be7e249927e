package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.target.Target as Target2

/**
 * Every callback defaults to a no-op, so subclasses override only what they need. getTarget
 * returns null unless overridden.
 */
sealed class ImageRequestListener {
    open fun onStart() {}

    /**
     * Called if an error occurs while executing the request.
     *
     * @param result The error result.
     */
    open suspend fun onError(result: ErrorResult) {}

    /**
     * Called if the request completes successfully.
     *
     * @param result The success result.
     */
    open suspend fun onSuccess(result: SuccessResult) {}

    open fun onPreTransform(drawable: Drawable?, bitmap: Bitmap?) {}

    open fun getTarget(): Target2? {
        return null
    }
}
