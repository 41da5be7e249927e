/*
 * Holds the data for an invite header: two optional squircle image coordinators placed around a
 * title and a caption, which default to null or empty. Equality and hashing are written by hand
 * over those four values, so two headers with equal fields compare equal and hash alike.
 */
package albetor.invite

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

class InviteForAlbeTorHeaderCoordinator(
        val startSquircleCoordinator: SquircleImageCoordinator? = null,
        val endSquircleCoordinator: SquircleImageCoordinator? = null,
        val title: CharSequence = "",
        val caption: CharSequence = ""
) : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also returns false for a null other, because other?.javaClass
        // is then null.
        if (javaClass != other?.javaClass) return false

        other as InviteForAlbeTorHeaderCoordinator

        if (startSquircleCoordinator != other.startSquircleCoordinator) return false
        if (endSquircleCoordinator != other.endSquircleCoordinator) return false
        if (title != other.title) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order equals checks them, with a null image coordinator
        // counting as 0, so equal headers get equal hash codes.
        var result = startSquircleCoordinator?.hashCode() ?: 0
        result = 31 * result + (endSquircleCoordinator?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }
}
