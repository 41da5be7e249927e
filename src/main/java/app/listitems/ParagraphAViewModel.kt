/*
 * Defines a paragraph row over BaseTextViewModel with a layout id of 0. It keeps its own title and
 * style, and equality, hashing and toString all read them.
 */
package app.listitems

import androidx.annotation.NonNull
import androidx.annotation.StyleRes

class ParagraphAViewModel protected constructor() : BaseTextViewModel(0, 0) {
    @StyleRes
    private val styleRes: Int = 0

    @NonNull
    val title: String? = null
    /**
     * A null title equals only a null title; after that, the style ids must match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ParagraphAViewModel) return false
        val that = o as ParagraphAViewModel
        if (title != null) {
            if (title == that.title == false) return false
        } else if (that.title != null) return false
        return styleRes == that.styleRes
    }

    /**
     * A null title hashes as 0, which mirrors its null handling in equals.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + styleRes.hashCode()
        return result
    }

    override fun getStyleRes(): Int {
        return styleRes
    }

    override fun toString(): String {
        return "ParagraphAViewModel(title=" + title + ", styleRes=" + styleRes + ")"
    }
}
