package app.goals4

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Temporary files in the app's cache or files folder, and the content Uris that share them
 * through the app's FileProvider ("<package>.fileprovider").
 */
object FileUtils {

  @JvmStatic
  @Throws(IOException::class)
  fun createTempFile(context: Context, prefix: String, suffix: String, useCache: Boolean): File =
    File.createTempFile(prefix, suffix, baseDir(context, useCache))

  /** A file named after [fileName] (for example "photo.png"), kept apart from earlier ones. */
  @JvmStatic
  @Throws(IOException::class)
  fun createTempFileWithExt(context: Context, fileName: String, useCache: Boolean): File {
    val dot = fileName.lastIndexOf('.')
    val name = if (dot > 0) fileName.substring(0, dot) else fileName
    val ext = if (dot > 0) fileName.substring(dot) else null
    return File.createTempFile(name.padEnd(3, '_'), ext, baseDir(context, useCache))
  }

  @JvmStatic
  fun getUriForFile(context: Context, file: File): Uri = getContentUriForFile(context, file)

  @JvmStatic
  fun getContentUriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

  @JvmStatic
  fun getFileNameFromUri(context: Context, uri: Uri): String {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
      if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
    }
    return uri.lastPathSegment ?: ""
  }

  @JvmStatic
  @Throws(IOException::class)
  fun readBytes(context: Context, uri: Uri): ByteArray =
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
      ?: throw IOException("Can't open $uri")

  /** Writes [bitmap] as a JPEG to a new file in the cache folder. */
  @JvmStatic
  @Throws(IOException::class)
  fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
    val file = createTempFile(context, "image", ".jpg", true)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
  }

  private fun baseDir(context: Context, useCache: Boolean): File =
    (if (useCache) context.cacheDir else context.filesDir).also { it.mkdirs() }
}
