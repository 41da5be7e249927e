/*
 * Defines an outlined button row whose title, click listener and style all take part in equality,
 * hashing and toString.
 */
package app.listitems

import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.StyleRes

class ListButtonMdOutlinedViewModel : ResourceViewModel() {
    @NonNull
    val title: String? = null

    @NonNull
    val clickListener: View.OnClickListener? = null

    @StyleRes
    private val styleRes: Int = 0

    override fun getStyleRes(): Int {
        return styleRes
    }

    /**
     * Unlike ListAction0100aViewModel, this row compares click listeners, so two buttons with the
     * same title but different listeners are unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ListButtonMdOutlinedViewModel) return false
        val that = o as ListButtonMdOutlinedViewModel
        if (title != null) {
            // This reads as (title == that.title) == false. A null title matches only a null
            // title.
            if (title == that.title == false) return false
        } else if (that.title != null) return false
        if (clickListener != null) {
            // A null listener matches only a null listener; otherwise the listener's own equals
            // decides.
            if (clickListener == that.clickListener == false) return false
        } else if (that.clickListener != null) return false
        // Once title and listener agree, the style ids must still be identical.
        return styleRes == that.styleRes
    }

    /**
     * A null title or clickListener contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListButtonMdOutlinedViewModel(title=" + title + ", clickListener=" + clickListener + ", styleRes=" + styleRes + ")"
    }
}
