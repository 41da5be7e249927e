/*
 * Defines an action row with an image and a title on the list_action_0100_a layout. The image is
 * wrapped in an ImageItemViewModel for the base class, while the style stays here and is returned
 * by getStyleRes.
 */
package app.listitems

import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import app.image2.ImageSource
import app.resources2.LayoutRes

class ListAction0100aViewModel(@param:NonNull private val image: ImageSource, @param:NonNull @get:NonNull val title: String, val clickListener: View.OnClickListener? = null, @StyleRes private val styleRes: Int = 0) : BaseImageItemViewModel(ImageItemViewModel(image), LayoutRes.list_action_0100_a) {
    /**
     * Equality needs the exact same class and compares image, title and style. The click listener
     * is ignored, so rows that differ only in their listener are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ListAction0100aViewModel
        if (image != that.image) return false
        if (title != that.title) return false
        return styleRes == that.styleRes
    }

    /**
     * Hashes the same three fields as equals with the 31-based pattern, so equal rows get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun getStyleRes(): Int {
        return styleRes
    }

    override fun toString(): String {
        return "ListAction0100aViewModel(image=" + image + ", title=" + title + ", clickListener=" + clickListener + ", styleRes=" + styleRes + ")"
    }
}
