/*
 * Defines a text row built on StyledLayoutViewModel2 with arguments 0 and 0. It holds a title, a
 * style and a click listener, but equality and toString cover only the title and style.
 */
package app.listitems

import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.StyleRes

class ListItem0100aViewModel protected constructor() : StyledLayoutViewModel2(0, 0) {
    @NonNull
    val title: String? = null

    @StyleRes
    override val styleRes: Int = 0
    val clickListener: View.OnClickListener? = null
    /**
     * Rows with the same title and style are equal regardless of their click listener.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ListItem0100aViewModel) return false
        val that = o as ListItem0100aViewModel
        if (title != null) {
            // A null title equals only another null title; otherwise titles are compared with
            // equals.
            if (title == that.title == false) return false
        } else if (that.title != null) return false
        return styleRes == that.styleRes
    }

    override fun hashCode(): Int {
        var result = title!!.hashCode()
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListItem0100aViewModel(title=" + title + ", styleRes=" + styleRes + ")"
    }

    companion object {
        const val MAX_LINES = 8
    }
}
