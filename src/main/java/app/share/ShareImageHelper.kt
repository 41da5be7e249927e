/*
 * Builds a shareable goal image together with a referral link. The goal photo is downloaded and
 * decoded, then drawn behind a watermark layout with the progress percent and title. That view is
 * rendered to a bitmap and saved as a JPEG in a temp file. The file is uploaded to obtain its
 * external URL, and the referral link is created from it. The caller receives the link paired with
 * a content URI for the local JPEG.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torrevik.R
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.User
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import deeplink.ReferralLinkService
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals4.BitmapScaler
import app.goals4.FileUtils
import app.goals4.ViewBitmapConverter
import app.image.ImageHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ShareImageHelper(
        private val context: Context,
        private val branch: ReferralLinkService,
        private val savingsGoalsRepository: SavingsGoalUseCaseFactory
) {

    /**
     * Performs the photo download that starts the chain in `createShareLink`.
     */
    private val imageHandler: ImageHandler = ImageHandler(context)

    @Throws(IOException::class)
    fun createShareLink(user: User,
                        title: String,
                        imageUrl: String,
                        percent: Long): Observable<Pair<String, Uri>> {

        // Created before subscription, so a failure here throws `IOException` from this call
        // instead of surfacing as a stream error.
        val tempImgFile = FileUtils.createTempFile(context, "share_image", ".jpg", true)

        // Download, decoding, compression and upload run on io threads; inflating, measuring and
        // rendering the view switch to the main thread in between.
        return imageHandler
                .downloadPhoto(imageUrl)
                .switchMap { decodeBitmap(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { shareBitmapStep(this, title, percent, it) }
                .switchMap { viewToBitmap(it) }
                .observeOn(Schedulers.io())
                .switchMap { saveJpeg(tempImgFile, it) }
                .switchMap { loadImageUrl(this, it) }
                .switchMap { buildBranchLink(this, user, percent, title, tempImgFile, it) }
                .subscribeOn(Schedulers.io())
    }

    private fun decodeBitmap(file: File): Observable<Bitmap> {
        // Decodes the downloaded file at full size, and the result becomes the background of the
        // share view.
        return Observable.just(BitmapFactory.decodeFile(file.path))
    }

    private fun shareBitmapStep(helper: ShareImageHelper, title: String, percent: Long, bitmap: Bitmap): Observable<View> {
        return helper.createShareView(title, bitmap, percent)
    }

    private fun viewToBitmap(view: View): Observable<Bitmap> {
        return Observable.just(ViewBitmapConverter.toBitmap(view))
    }

    private fun saveJpeg(outputFile: File, bitmap: Bitmap): Observable<File> {
        // Writes into the temp file created by `createShareLink` at JPEG quality 75; the same file
        // later backs the returned content URI.
        return BitmapScaler.saveBitmap(outputFile, bitmap, Bitmap.CompressFormat.JPEG, 75)
    }

    private fun loadImageUrl(helper: ShareImageHelper, imageFile: File): Observable<String> {
        // Only the external URL of the uploaded image is passed on to the link step.
        return helper.loadGoalImage(imageFile).map { it.externalUrl }
    }

    private fun buildBranchLink(helper: ShareImageHelper, user: User, percent: Long, title: String, tempImgFile: File, url: String): Observable<Pair<String, Uri>> {
        // The share text is the same formatted percent string that is drawn on the image, and the
        // title and uploaded image URL are passed alongside.
        return helper.branch
                .createShareLink(user, helper.context.getString(R.string.shared_image_text).format(percent), title, url)
                .map { branchLink -> helper.toBranchUriPair(tempImgFile, branchLink) }
    }

    private fun toBranchUriPair(tempImgFile: File, branchLink: String): Pair<String, Uri> {
        // The URI refers to the local JPEG, not the uploaded copy, so the receiving app can read
        // the image directly.
        val imgUri = FileUtils.getContentUriForFile(context, tempImgFile)
        return branchLink to imgUri
    }

    private fun loadGoalImage(file: File): Observable<GoalImage> {
        // Uploads with no second argument, applies the default error handling, and emits only
        // results that are present.
        return savingsGoalsRepository
                .createGoalImageUpload(file, null)
                .observeApi(ErrorHandlingTransformer.createDefault())
                .filterPresent()
    }

    private fun createShareView(goalTitle: String?,
                                bgImage: Bitmap,
                                percent: Long): Observable<View> {
        // Inflated without a parent, so the view is never attached to a window and must be
        // measured and laid out by hand before it can be drawn.
        val galleryView = LayoutInflater.from(context).inflate(R.layout.watermarked_share_image, null)
        galleryView.findViewById<ImageView>(R.id.shared_image_imageview).setImageBitmap(bgImage)
        galleryView.findViewById<TextView>(R.id.shared_image_text).text =
                context.getString(R.string.shared_image_text).format(percent)
        galleryView.findViewById<TextView>(R.id.shared_image_subtext).text = goalTitle

        // UNSPECIFIED specs let the layout take its natural size, which then sets the pixel size
        // of the rendered bitmap.
        val specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        galleryView.measure(specWidth, specHeight)
        // Laying out at the origin with the measured size gives the view bounds, so
        // `ViewBitmapConverter` can draw it.
        galleryView.layout(0, 0, galleryView.measuredWidth, galleryView.measuredHeight)
        return Observable.just(galleryView)
    }
}
