/*
 * Describes a picker row with an image, title, optional click listener and style.
 * BaseImageItemViewModel receives null and two zeros, and this class reports its own private style
 * through getStyleRes. The image and title are lateinit, so equals, hashCode and toString need
 * both to be assigned first.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource

class ListItemPickerViewModel protected constructor(
) : BaseImageItemViewModel(null, 0, 0) {

    /**
     * Private and lateinit, so it can be set only inside this class; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var image: ImageSource
    lateinit var title: String
        private set

    var clickListener: View.OnClickListener? = null
        private set

    /**
     * Starts at 0; getStyleRes returns it and hashCode adds it last.
     */
    private var styleRes: Int = 0

    override fun getStyleRes(): Int = styleRes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemPickerViewModel) return false

        if (image != other.image) return false
        if (title != other.title) return false
        // The listener is part of equality, so a listener that does not override equals matches
        // only itself.
        if (clickListener != other.clickListener) return false
        return styleRes == other.styleRes
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "ListItemPickerViewModel(image=$image, title=$title, clickListener=$clickListener, styleRes=$styleRes)"
    }


}
