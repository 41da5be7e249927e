/*
 * Describes an image header bound to layout image_head_48. It passes styleRes to LayoutViewModel2,
 * which keeps its own copy, while the reported styleRes comes from this class's override. Equality
 * and hashing use only the image and the style.
 */
package app.listitems

import app.image2.ImageSource
import com.torrevik.R

class ImageHead48ViewModel(val image: ImageSource,
                           override val styleRes: Int = 0)
    : LayoutViewModel2(R.layout.image_head_48, styleRes) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageHead48ViewModel) return false

        if (image != other.image) return false
        // Returns the last comparison directly instead of a separate check, which gives the same
        // result.
        return styleRes == other.styleRes
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ImageHead48ViewModel(image=$image, styleRes=$styleRes)"
    }


}
