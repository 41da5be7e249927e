/*
 * Carries the text of a rounded list cell plus an optional click listener; equality and hash are
 * decided by the title alone, so the listener never makes two cells differ.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListCellRoundedCoordinator(
    val title: CharSequence = "",
    val onItemClickListener: View.OnClickListener? = null,
) : Coordinator {

    // The click listener is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellRoundedCoordinator

        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
