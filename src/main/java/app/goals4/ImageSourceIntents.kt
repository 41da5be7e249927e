package app.goals4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Intents that reach other apps: the camera, the gallery and document pickers for an image, the
 * system cropper, and the store listing where the user rates the app.
 */
object ImageSourceIntents {

  /** Crops the image at [uri] to a square; the cropper reads and writes it in place. */
  @JvmStatic
  fun cropIntent(uri: Uri): Intent =
    Intent("com.android.camera.action.CROP")
      .setDataAndType(uri, "image/*")
      .putExtra("crop", "true")
      .putExtra("aspectX", 1)
      .putExtra("aspectY", 1)
      .putExtra(MediaStore.EXTRA_OUTPUT, uri)
      .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

  @JvmStatic
  fun cameraIntent(activity: Activity): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

  /** A JPEG document, opened through the system's document picker. */
  @JvmStatic
  fun documentIntent(activity: Activity): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT)
      .addCategory(Intent.CATEGORY_OPENABLE)
      .setType("image/jpeg")

  @JvmStatic
  fun galleryIntent(activity: Activity): Intent =
    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

  /** Any image that an installed app offers. */
  @JvmStatic
  fun createPickImageIntent(activity: Activity): Intent =
    Intent.createChooser(
      Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), null)

  /** Opens the app's store listing, where an accepted review prompt sends the user. */
  @JvmStatic
  fun returnResult(activity: Activity) {
    val listing = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
    if (listing.resolveActivity(activity.packageManager) != null) {
      activity.startActivity(listing)
    }
  }
}
