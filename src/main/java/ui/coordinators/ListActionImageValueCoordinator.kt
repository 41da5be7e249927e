/*
 * Row model like the image action coordinator with an added value text. equals compares id, image
 * coordinator, title and value, and hashCode folds those same four fields, so the listener never
 * affects matching.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

data class ListActionImageValueCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val value: CharSequence = "",
    val onClickListener: View.OnClickListener? = null
) : Coordinator {

    // The click listener is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListActionImageValueCoordinator

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // With id null the result starts at 0, then becomes 31*0 + image hash, then 31 times that
        // plus the title hash, then 31 times that plus the value hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + squircleImageCoordinator.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
