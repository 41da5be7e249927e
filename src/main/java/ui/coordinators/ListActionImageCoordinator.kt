/*
 * Carries the id, squircle image, title and click listener for a list action row. equals and
 * hashCode agree on the first three fields, so instances that hold different listeners still
 * match.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListActionImageCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val onClickListener: View.OnClickListener? = null
) : Coordinator {

    // The click listener is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListActionImageCoordinator

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // squircleImageCoordinator and title are non-null, so their hashes are taken directly, and
        // only id needs the 0 fallback.
        result = 31 * result + squircleImageCoordinator.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
