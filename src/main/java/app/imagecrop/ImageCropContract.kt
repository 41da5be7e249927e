package app.imagecrop

/**
 * What the crop screen's menu asks of its presenter.
 */
interface ImageCropContract {
    fun rotateRight()
}
