package imageshare

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.rxutils.addWatermark
import app.common.rxutils.createGoalShareFrame
import app.common.rxutils.extractThumbnail2
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Observable

class FrescoTextImageSource constructor(private val context: Context): TextImageSource {
    /**
     * The string is parsed with Uri.parse, which does not validate it.
     */
    override fun renderTextImage(url: String, text: String): Observable<String> {
        val imageUri = Uri.parse(url)
        return createOverlay(imageUri,text)

    }
    /**
     * Observable.create runs the body once per subscriber, so each subscription issues its own
     * image request.
     */
    fun createOverlay(imageUri: Uri, text: String): Observable<String> {
        return Observable.create{ emitter ->
            w8.c_2.a().a(
                ImageRequestBuilder.r(imageUri).a(), null
            ).g(object : r9.b_2() {
                override fun e(dataSource: s8.c_2<h8.a_2<v9.b_2>>) {
                    // Forwards the data source's own failure when it has one, otherwise a generic
                    // error.
                    dataSource.c()?.let { emitter.onError(it) } ?: emitter.onError(RuntimeException("Image creation failed"))
                }

                override fun g(bitmap: Bitmap?) {
                    bitmap?.run {
                        // A mutable copy is drawn on, so the bitmap passed to g is left untouched.
                        val resultBitmap = copy(config, true)
                        resultBitmap?.run {
                            // Scaled via extractThumbnail2 to 1080 by 1080, then framed with the
                            // text and watermarked.
                            emitter.onNext(resultBitmap.extractThumbnail2(1080, 1080).createGoalShareFrame(context, text).addWatermark(context).toString())
                            // The copy is recycled after the result is emitted, and only if it is
                            // not already recycled.
                            if (!isRecycled) {
                                recycle()
                            }
                            emitter.onComplete()
                        }
                    }
                }

            }, b8.a_2.a())
        }
    }
}
