/*
 * Holds an optional id, text, a reason and bullet points for a Coordinator entry. The data-class
 * equality is replaced so that CharSequence fields match by their characters rather than by each
 * CharSequence's own equals.
 */
package app.retirement.components

import app.component.Coordinator

public data class IneligibleAccountCoordinator(
    private val id: String? = "",
    val title: CharSequence = "",
    val description: CharSequence = "",
    val reason: String = "",
    private val bulletPoints: List<String> = emptyList()
) : Coordinator {
    /**
     * Instances are equal only if they share the exact runtime class. A plain String title equals
     * a styled title with the same characters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IneligibleAccountCoordinator
        if (id != other.id) return false
        if (!title.contentEquals(other.title)) return false
        if (!description.contentEquals(other.description)) return false
        if (!reason.contentEquals(other.reason)) return false
        if (bulletPoints != other.bulletPoints) return false
        return true
    }

    /**
     * Title and description are hashed through toString, so objects that equals finds equal by
     * content also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.toString().hashCode()
        result = 31 * result + description.toString().hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + bulletPoints.hashCode()
        return result
    }
}
