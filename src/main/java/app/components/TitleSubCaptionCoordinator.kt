/*
 * Carries a title, a subtitle and a caption, and equality looks only at characters, so a plain
 * String and a styled text with the same characters are equal.
 */
package app.components

import app.component.Coordinator

data class TitleSubCaptionCoordinator(
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val caption: CharSequence = "",
) : Coordinator {

    // Texts are compared by their characters, not by their span objects
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TitleSubCaptionCoordinator

        if (!title.contentEquals(other.title)) return false
        if (!subtitle.contentEquals(other.subtitle)) return false
        if (!caption.contentEquals(other.caption)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the String forms keeps hashCode consistent with contentEquals, because equal
        // characters give equal strings and so equal hashes.
        var result = title.toString().hashCode()
        result = 31 * result + subtitle.toString().hashCode()
        result = 31 * result + caption.toString().hashCode()
        return result
    }
}
