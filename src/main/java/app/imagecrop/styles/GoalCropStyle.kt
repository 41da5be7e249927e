package app.imagecrop.styles

import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Goal cover photos are cropped to a rectangle.
 */
class GoalCropStyle : CropStyle {
    override val cropShape = CropImageView.CropShape.RECTANGLE
}
