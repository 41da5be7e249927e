package app.imagecrop.styles

import com.theartofdev.edmodo.cropper.CropImageView

/**
 * The crop window's shape for one kind of image.
 */
interface CropStyle {
    val cropShape: CropImageView.CropShape
}
