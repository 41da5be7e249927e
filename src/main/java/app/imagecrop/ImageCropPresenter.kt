package app.imagecrop

/**
 * Turns the image a quarter turn clockwise for each rotate-right request.
 */
class ImageCropPresenter(private val view: ImageCropView) : ImageCropContract {
    override fun rotateRight() {
        view.rotateImage(90)
    }
}
