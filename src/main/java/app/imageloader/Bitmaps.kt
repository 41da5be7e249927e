/*
 * Gets a Coil result's Bitmap, or null when its drawable isn't a BitmapDrawable.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageResult

fun ImageResult.asBitmap(): Bitmap? = bitmap()

private fun ImageResult.bitmap(): Bitmap? {
    return (drawable as? BitmapDrawable)?.bitmap
}
