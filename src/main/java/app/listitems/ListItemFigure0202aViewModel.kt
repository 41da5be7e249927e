/*
 * Describes a row with an image, title, subtitle and two right-aligned texts, bound to layout
 * list_item_figure_0202_a. The primary constructor leaves the click listener null. The secondary
 * constructor takes a non-null listener and stores it after the primary constructor has run. The
 * image is wrapped in an ImageItemViewModel for ImageItemBaseViewModel2. equals and hashCode
 * ignore the listener, so rows that differ only in their listener are equal.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import com.torrevik.R

class ListItemFigure0202aViewModel(private val image: ImageSource,
                                   val title: String,
                                   val subtitle: String,
                                   val rightTitle: String,
                                   val rightSubtitle: String,

                                   override val styleRes: Int
                         ) : ImageItemBaseViewModel2(ImageItemViewModel(image), R.layout.list_item_figure_0202_a) {

    /**
     * Can be set only from inside the class; the secondary constructor is the only place shown
     * that does so.
     */
    var clickListener: View.OnClickListener? = null
        private set

    /**
     * Delegates every value except the listener to the primary constructor, which must finish
     * first because a secondary constructor's body runs only after the delegation.
     */
    constructor(image: ImageSource,
                title: String,
                subtitle: String,
                rightTitle: String,
                rightSubtitle: String,
                clickListener: View.OnClickListener, styleRes: Int
    ) : this(image, title, subtitle, rightTitle, rightSubtitle, styleRes) {
        // Overwrites the null left by the primary constructor.
        this.clickListener = clickListener
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemFigure0202aViewModel) return false

        // The listener is not compared here or in hashCode, which keeps the two consistent: equal
        // items always have equal hashes.
        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightTitle != other.rightTitle) return false
        if (rightSubtitle != other.rightSubtitle) return false
        if (styleRes != other.styleRes) return false

        return true
    }


    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + rightTitle.hashCode()
        result = 31 * result + rightSubtitle.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ListItemFigure0202aViewModel(image=$image, title=$title, subtitle=$subtitle, rightTitle=$rightTitle, rightSubtitle=$rightSubtitle, styleRes=$styleRes)"
    }


}
