/*
 * Wraps a single title for a list cell and compares and hashes instances by that title alone.
 */
package ui.coordinators

import app.component.Coordinator

data class ListCellAltCoordinator(
    val title: CharSequence = ""
) : Coordinator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellAltCoordinator

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The title is non-null, so its hash is used directly and equal titles give equal hashes.
        return title.hashCode()
    }
}
