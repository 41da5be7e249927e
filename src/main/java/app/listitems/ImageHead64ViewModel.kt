/*
 * Describes an image header whose image and style are set after construction. It gives layout 0
 * and style 0 to LayoutViewModel2, so layoutResId reports 0.
 */
package app.listitems

import app.image2.ImageSource

class ImageHead64ViewModel protected constructor() : LayoutViewModel2(
    styleRes = 0,
    layoutRes = 0
) {

    /**
     * Only this class can assign the image; equals, hashCode and toString throw
     * UninitializedPropertyAccessException until it is set.
     */
    lateinit var image: ImageSource
        private set

    /**
     * Mutable override of the abstract styleRes, starting at 0, and part of the hash.
     */
    override var styleRes: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageHead64ViewModel) return false

        if (image != other.image) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ImageHead64ViewModel(image=$image, styleRes=$styleRes)"
    }


}
