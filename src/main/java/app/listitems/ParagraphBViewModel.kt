/*
 * Defines a paragraph row on the paragraph_b layout with a required title and a style that
 * defaults to 0. Equality and hashing compare both of these.
 */
package app.listitems

import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import app.resources2.LayoutRes

class ParagraphBViewModel(@param:NonNull @get:NonNull val title: String, @StyleRes private val styleRes: Int = 0) : BaseTextViewModel(LayoutRes.paragraph_b) {
    override fun getStyleRes(): Int {
        return styleRes
    }

    /**
     * The title is never null here, so a plain comparison suffices before the style check.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ParagraphBViewModel) return false
        val that = o as ParagraphBViewModel
        if (title != that.title) return false
        return styleRes == that.styleRes
    }

    /**
     * Hashes the same fields as equals, so equal paragraphs share a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphBViewModel(title=" + title + ", styleRes=" + styleRes + ")"
    }
}
