/*
 * Helpers that build and share goal images. createGoalShareFrame draws the receiver, tilted by
 * rotateBitmap, plus two text lines onto a frame drawable. saveForSharing writes a bitmap as a
 * JPEG to the external cache and returns a FileProvider content Uri. All four extensions here
 * recycle their receiver (extractThumbnail through the ThumbnailUtils recycle option), so a caller
 * keeps only the returned bitmap and never touches the original afterwards.
 */
package app.common.rxutils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.media.ThumbnailUtils
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.ConfigurationCompat
import com.torrevik.R
import java.io.File
import java.io.FileOutputStream

fun Bitmap.createGoalShareFrame(context: Context, goalName: String): Bitmap {
  val resources = context.resources
  // inScaled = false keeps the frame at its pixel size on any screen density, so the fixed
  // coordinates below land in the same place; inMutable is needed because a Canvas draws into it.
  val options = BitmapFactory.Options().apply {
    inScaled = false
    inMutable = true
  }
  val bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_goal_frame, options)
  val canvas = Canvas(bitmap)

  // img
  val rotatedBitmap = rotateBitmap(2.0f)
  // This is a 620 by 620 square; with a null source rect the whole rotated image, whose bounds
  // grow with the rotation, is scaled to fit it.
  val r = Rect(230, 155, 850, 775)
  canvas.drawBitmap(rotatedBitmap, null, r, Paint(Paint.ANTI_ALIAS_FLAG))

  val funkisqtext = Typeface.createFromAsset(context.assets, "fonts/funkisqtext_regular.otf")

  // SAVING TOWARDS...
  val savingTowardsPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  savingTowardsPaint.color = ContextCompat.getColor(context,R.color.torrevik_lumin_70)
  savingTowardsPaint.textSize = 29.5f
  savingTowardsPaint.typeface = funkisqtext
  savingTowardsPaint.letterSpacing = 0.04f
  val savingTowards = context
      .getString(R.string.saving_towards)
      .uppercase(ConfigurationCompat.getLocales(context.resources.configuration)[0]!!)
  // Both text lines start at x = 42 and y is the baseline, so the goal name at 1042 sits 67 pixels
  // below this heading.
  canvas.drawText(savingTowards, 42f, 975f, savingTowardsPaint)

  // GOAL NAME
  val goalNamePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  goalNamePaint.color = Color.BLACK
  goalNamePaint.textSize = 50.6f
  goalNamePaint.typeface = funkisqtext
  canvas.drawText(goalName, 42f, 1042f, goalNamePaint)

  // The receiver is recycled, so the caller keeps only the returned frame.
  recycle()

  return bitmap
}

fun Bitmap.saveForSharing(
    context: Context,
    filename: String? = null) : Uri {
  val baseDir = context.externalCacheDir
  val cachedImageDir = File(baseDir, "shared_images")
  cachedImageDir.mkdirs()

  // Without a filename every call writes cached-image.jpg, overwriting the previous share.
  val file = File(cachedImageDir, filename ?: "cached-image.jpg")
  val fOut = FileOutputStream(file)

  // JPEG at quality 90 has no alpha channel, and the receiver is recycled right after, so it
  // cannot be reused.
  compress(Bitmap.CompressFormat.JPEG, 90, fOut)

  recycle()

  fOut.flush()
  fOut.close()

  val uri = Uri.fromFile(file)
  // Read access goes to the Instagram package on the file Uri, while the caller receives the
  // content Uri built below.
  context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

  // The authority must match a FileProvider declared as packageName.fileprovider, with
  // shared_images inside its configured paths, or getUriForFile throws.
  return FileProvider.getUriForFile(
      context,
      "${context.packageName}.fileprovider",
      file)
}

fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
  val m = Matrix()
  m.preRotate(degrees)
  // filter = true smooths the rotated pixels; setHasAlpha keeps the corners that the rotation
  // leaves empty transparent.
  val bitmap = Bitmap.createBitmap(this, 0, 0, this.width, this.height, m, true)
  bitmap.setHasAlpha(true)
  recycle()
  return bitmap
}

fun Bitmap.extractThumbnail(newHeight: Int, newWidth: Int): Bitmap {
  // The parameters are declared height first but reach ThumbnailUtils as width then height; it
  // center-crops to that size.
  return ThumbnailUtils.extractThumbnail(this, newWidth, newHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
}
