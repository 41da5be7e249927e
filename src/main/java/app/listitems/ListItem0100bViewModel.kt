/*
 * Defines a title row on the list_item_0100_b layout with a given style. The click listener is
 * optional and is set only by the secondary constructor, which delegates to the primary
 * constructor first.
 */
package app.listitems

import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import app.resources2.LayoutRes

class ListItem0100bViewModel(@param:NonNull @get:NonNull val title: String, @param:StyleRes @field:StyleRes override val styleRes: Int) : StyledLayoutViewModel2(LayoutRes.list_item_0100_b) {
    /**
     * The listener stays null when the primary constructor is used, because the secondary
     * constructor is the only place that assigns it.
     */
    var clickListener: View.OnClickListener? = null
        private set

    /**
     * creates a list item with a click listener
     *
     * @param title         the title to display
     * @param clickListener the click listener to attach
     */
    constructor(title: String, clickListener: View.OnClickListener, @StyleRes styleRes: Int) : this(title, styleRes) {
        this.clickListener = clickListener
    }

    /**
     * Compares title and style only, so a row built with a listener equals one built without it
     * when both of those match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ListItem0100bViewModel) return false
        val that = o as ListItem0100bViewModel
        if (title != that.title) return false
        return styleRes == that.styleRes
    }

    /**
     * Hashes the same two fields as equals. For style 0, the result is 31 times the title's hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListItem0100bViewModel(title=" + title + ", styleRes=" + styleRes + ")"
    }
}
