/*
 * Describes a standalone image item with a style and a circle-rounding flag. The layout is always
 * R.layout.image and the binding variable is always BuildConstants.DEFAULT_VALUE, both fixed in
 * init. The figure row models create one of these from their own image. Equality and hashing cover
 * image, styleRes and roundAsCircle.
 */
package app.listitems

import app.image2.ImageSource
import app.resources2.BuildConstants
import com.torrevik.R
import app.soltevio.model.BindableListItem

class ImageItemViewModel constructor(
    val image: ImageSource,
    val styleRes: Int = 0,
    private val roundAsCircle: Boolean = true
) : BindableListItem() {

    /**
     * Fixed at BuildConstants.DEFAULT_VALUE and returned by bindingVariableId.
     */
    private val typeId: Int

    private val layoutRes: Int

    init {
        typeId = BuildConstants.DEFAULT_VALUE
        layoutRes = R.layout.image
    }

    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = typeId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItemViewModel) return false

        if (image != other.image) return false
        if (styleRes != other.styleRes) return false
        return roundAsCircle == other.roundAsCircle
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + styleRes
        // The flag adds 1 when true and 0 when false, so two items that differ only in rounding
        // get hashes one apart.
        result = 31 * result + if (roundAsCircle) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ImageItemViewModel(image=$image, styleRes=$styleRes, roundAsCircle=$roundAsCircle)"
    }


}
