/*
 * Holds the fixed state of a list cell with a main and a small squircle image, title, subtitle and
 * value text, and a click callback. equals and hashCode cover the six data fields and skip the
 * listener. So a cell rebuilt with a fresh listener but unchanged data compares equal.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageSubValueCoordinator (
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val value: CharSequence = "",
    val clickListener: View.OnClickListener? = null,
    val smallSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator {

    // The click listener is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null and smart-casts other, so the field reads below need no
        // explicit cast.
        if (other !is ListCellImageSubValueCoordinator) return false

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (value != other.value) return false
        if (smallSquircleImageCoordinator != other.smallSquircleImageCoordinator) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id seeds the hash with 0. Each later field folds in as 31 * result + its hash, so
        // a seed of 0 followed by a field hashing to 5 gives 5.
        var result = id?.hashCode() ?: 0
        result = 31 * result + squircleImageCoordinator.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + smallSquircleImageCoordinator.hashCode()
        return result
    }
}
