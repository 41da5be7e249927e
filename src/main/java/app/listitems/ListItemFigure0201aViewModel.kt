/*
 * Describes a row with an image, title, subtitle and a right-aligned title, bound to layout
 * list_item_figure_0201_a, with a required styleRes. The image is wrapped in a new
 * ImageItemViewModel for the base class, and the raw image is kept for comparison. equals and
 * hashCode use the image, the three texts and the style.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import com.torrevik.R

class ListItemFigure0201aViewModel(private val image: ImageSource,
                                   val title: String,
                                   val subtitle: String,
                                   val rightTitle: String,

                                   override val styleRes: Int
                         ) : ImageItemBaseViewModel2(ImageItemViewModel(image), R.layout.list_item_figure_0201_a) {

    val clickListener: View.OnClickListener? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemFigure0201aViewModel) return false

        // Compares the constructor's image, so two rows with equal images match even though each
        // built its own ImageItemViewModel wrapper.
        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // The hash depends on order: swapping title and subtitle gives a different result unless
        // both strings have the same hash, because the earlier term is multiplied by an extra 31.
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + rightTitle.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ListItemFigure0201aViewModel(image=$image, title=$title, subtitle=$subtitle, rightTitle=$rightTitle, styleRes=$styleRes)"
    }


}
