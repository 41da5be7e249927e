/*
 * Describes a list row with an h2 heading, a title, a subtitle and an image, bound to layout
 * h2_title_subtitle_figure_a. The constructor wraps the image in a new ImageItemViewModel with its
 * default style and circle rounding, and passes that with the layout to ImageItemBaseViewModel.
 * The raw image is kept in a private property so that equality can compare it. equals, hashCode
 * and toString all cover the same six properties, including the optional click listener.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import com.torrevik.R

class H2TitleSubtitleFigureViewModel(val h2: String,
                                     val title: String,
                                     val subtitle: String,
                                     private val  image: ImageSource,
                                     val imageClickListener: View.OnClickListener? = null,
                                     override val styleRes: Int = 0
) : ImageItemBaseViewModel(ImageItemViewModel(image), R.layout.h2_title_subtitle_figure_a) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is H2TitleSubtitleFigureViewModel) return false

        if (h2 != other.h2) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        // Listeners are compared with their own equals, so a listener that does not override it
        // matches only itself, and items rebuilt with new listener instances compare unequal.
        if (imageClickListener != other.imageClickListener) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = h2.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + image.hashCode()
        // A null listener adds 0, which keeps two items with null listeners equal in hash as they
        // are in equals.
        result = 31 * result + (imageClickListener?.hashCode() ?: 0)
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "H2TitleSubtitleFigureViewModel(h2=$h2, title=$title, subtitle=$subtitle, image=$image, imageClickListener=$imageClickListener, styleRes=$styleRes)"
    }
}
