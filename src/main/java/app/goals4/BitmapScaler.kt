package app.goals4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

/**
 * Scales bitmaps. A size of -1 is worked out from the other one, keeping the aspect ratio.
 */
object BitmapScaler {

  @JvmStatic
  fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    if (width < 0 && height < 0) return bitmap
    val w = if (width < 0) bitmap.width * height / bitmap.height else width
    val h = if (height < 0) bitmap.height * width / bitmap.width else height
    return Bitmap.createScaledBitmap(bitmap, maxOf(w, 1), maxOf(h, 1), true)
  }

  /** Scales the image in [file] down to [width] x [height] into a new cache file; a smaller image is kept as it is. */
  @JvmStatic
  fun scaleFile(context: Context, file: File, width: Int, height: Int): Observable<File> =
    Observable.fromCallable {
      val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalArgumentException("Not an image: $file")
      if ((width < 0 || bitmap.width <= width) && (height < 0 || bitmap.height <= height)) {
        file
      } else {
        val scaled = resizeBitmap(bitmap, width, height)
        val out = FileUtils.createTempFile(context, "scaled", ".jpg", true)
        FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        out
      }
    }

  @JvmStatic
  fun saveBitmap(outputFile: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Observable<File> =
    Observable.fromCallable {
      FileOutputStream(outputFile).use { bitmap.compress(format, quality, it) }
      outputFile
    }
}
