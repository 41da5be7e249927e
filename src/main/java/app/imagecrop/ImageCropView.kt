package app.imagecrop

/**
 * The crop screen as its presenter drives it.
 */
interface ImageCropView {
    fun rotateImage(degrees: Int)
}
