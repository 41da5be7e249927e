/*
 * A list row for one web image result. The thumbnail URL is read out of the image once, at
 * construction, and the row's identity rests wholly on the image.
 */
package app.webimage

import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.bing.BingImage

internal class WebImageItemViewModel(val image: BingImage) : BindableListItem() {

    val thumbnailUrl: String

    init {
        thumbnailUrl = image.thumbnailUrl
    }

    override fun layoutResId(): Int {
        return R.layout.viewmodel_web_image_item
    }

    override fun bindingVariableId(): Int {
        return 12
    }

    /**
     * Two rows are equal when their images are equal, matching hashCode, so thumbnailUrl never
     * decides equality.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is WebImageItemViewModel) return false

        val that = o as WebImageItemViewModel?

        return image == that!!.image
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "WebImageItemViewModel(" +
                "image=$image" +
                ')'
    }
}
