/*
 * Supplies image files as RxJava Observables: scaled to screen width, compressed, or downloaded
 * from a URL into a temporary file. Downloading defers to fetchPhoto inside Observable.create,
 * which makes a blocking HTTP call, streams the body to disk, then emits the file and completes,
 * or emits a QException.
 */
package app.image

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import android.content.Context
import android.webkit.URLUtil
import okhttp3.internal.closeQuietly
import com.torrevik.essentials.exception.QException
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import app.goals4.BitmapScaler
import app.goals4.FileUtils

class ImageHandler(private val context: Context) {

  fun resizeImage2(imageFile: File): Observable<File> {

    val width = context.resources.displayMetrics.widthPixels
    return BitmapScaler.scaleFile(context, imageFile, width, -1)
  }

  @Throws(InterruptedException::class)
  fun compressImage2(imageFile: File): Observable<File> {
    // Compression runs here on the calling thread and blocks until it finishes, so the returned
    // Observable only re-emits a finished result.
    return runBlocking {
      Observable.just(
          Compressor.compress(context, imageFile))
    }
  }

  fun downloadPhoto(url: String): Observable<File> {
    // Nothing is fetched until subscription, and every subscriber triggers its own download.
    return Observable.create {
      fetchPhoto(url, this, it)
    }
  }

  companion object {

    private fun fetchPhoto(url: String, handler: ImageHandler, emitter: ObservableEmitter<File>) {
      try {
        val request: Request = Request.Builder()
            .url(url)
            .build()
        // execute is synchronous and blocks whichever thread subscribed.
        val response: Response = OkHttpClient().newCall(request).execute()
        try {
          val body: ResponseBody? = response.body
          // A non-success status and a missing body both take the error branch.
          if (response.isSuccessful && (body != null)) {
            val context = handler.context

            val file: File = FileUtils.createTempFileWithExt(
                context, URLUtil.guessFileName(url, null, null),
                true)
            val sink: BufferedSink = file.sink().buffer()
            var source: Source? = null
            try {
              source = body.byteStream().source()
              sink.writeAll(source)
            } finally {
              sink.closeQuietly()
              if (source != null) {
                source.closeQuietly()
              }
            }
            emitter.onNext(file)
            emitter.onComplete()
          } else {
            emitter.onError(QException("Can't download photo right now, please try again"))
          }
        } finally {
          response.closeQuietly()
        }
      } catch (e: IOException) {
        emitter.onError(QException("Something went wrong", e))
      }
    }
  }
}
