/*
 * Turns an image URL and a text into a shareable image. renderTextImage parses the URL and
 * delegates to createOverlay, whose Observable starts a fresh Fresco fetch for each subscriber and
 * emits at most one String: the string form of saveForSharing's result.
 */
package imageshare

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.rxutils.saveForSharing
import app.common.rxutils.createGoalShareFrame
import app.common.rxutils.extractThumbnail
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Observable

class FrescoTextImageSource constructor(private val context: Context): TextImageSource {
    override fun renderTextImage(url: String, text: String): Observable<String> {
        val imageUri = Uri.parse(url)
        return createOverlay(imageUri,text)

    }
    fun createOverlay(imageUri: Uri, text: String): Observable<String> {
        return Observable.create{ emitter ->
            Fresco.getImagePipeline().fetchDecodedImage(
                ImageRequestBuilder.newBuilderWithSource(imageUri).build(), null
            ).subscribe(object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // Uses the pipeline's failure cause when there is one, else a generic
                    // RuntimeException, so a failure always reaches subscribers as an error.
                    dataSource.failureCause?.let { emitter.onError(it) } ?: emitter.onError(RuntimeException("Image creation failed"))
                }

                // A null bitmap or a failed copy completes the stream without any item.
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    bitmap?.run {
                        // Fresco may release its bitmap once this callback returns, so the work is
                        // done on a mutable copy; config!! throws if the bitmap has no config.
                        val resultBitmap = copy(config!!, true)
                        resultBitmap?.run {
                            // Scaled via extractThumbnail to 1080 by 1080, then framed with the
                            // text and watermarked.
                            emitter.onNext(resultBitmap.extractThumbnail(1080, 1080).createGoalShareFrame(context, text).saveForSharing(context).toString())
                            // Inside this run, isRecycled and recycle refer to the copy, which is
                            // freed after the share image is produced.
                            if (!isRecycled) {
                                recycle()
                            }
                            emitter.onComplete()
                        }
                    } ?: emitter.onComplete()
                }

            }, CallerThreadExecutor.getInstance())
        }
    }
}
