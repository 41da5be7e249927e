/*
 * Describes a row with an image, title, subtitle, optional id and optional click listener, bound
 * to layout list_item_figure_0200_b. The image is wrapped in an ImageItemViewModel with style 0
 * and circle rounding, and that wrapper goes to ImageItemBaseViewModel2, whose styleRes is
 * replaced by this class's override. equals and hashCode compare the raw image, not the wrapper.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import com.torrevik.R

class ListItemFigure0200bViewModel(private val image: ImageSource,
                                   val title: String,
                                   val subtitle: String,
                                   val id: Long? = 0L,
                                   var clickListener: View.OnClickListener? = null,

                                   override val styleRes: Int = 0
                         ) : ImageItemBaseViewModel2(ImageItemViewModel(image), R.layout.list_item_figure_0200_b) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemFigure0200bViewModel) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (id != other.id) return false
        if (clickListener != other.clickListener) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A null id and an id of 0L both add 0 here because Long 0 hashes to 0, but equals still
        // treats them as different.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ListItemFigure0200bViewModel(image=$image, title=$title, subtitle=$subtitle, id=$id, clickListener=$clickListener, styleRes=$styleRes)"
    }


}
