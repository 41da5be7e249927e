package app.imagecrop.styles

import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Profile photos are cropped to a circle, as avatars are shown round.
 */
class ProfileCropStyle : CropStyle {
    override val cropShape = CropImageView.CropShape.OVAL
}
