package app.goals4

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

/**
 * Copies the image at [uri] into a cache file and scales it down to fit [maxWidth] x [maxHeight].
 * The tighter of the two limits decides, so the aspect ratio is kept; a smaller image stays as it
 * is.
 */
fun resizeImage(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): Observable<File> =
  Observable.fromCallable {
    val file = FileUtils.createTempFile(context, "document", ".jpg", true)
    FileOutputStream(file).use { it.write(FileUtils.readBytes(context, uri)) }
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    val widthBound = bounds.outWidth.toLong() * maxHeight > bounds.outHeight.toLong() * maxWidth
    Triple(file, if (widthBound) maxWidth else -1, if (widthBound) -1 else maxHeight)
  }.flatMap { (file, width, height) -> BitmapScaler.scaleFile(context, file, width, height) }
