/*
 * Describes a list cell with an optional squircle image, a title and a checkbox state, plus click
 * and checked-change listeners. Equality and hashing use the id, image coordinator, title and
 * checked state, so a rebuilt coordinator with new listener instances still compares equal.
 */
package ui.coordinators

import android.view.View
import android.widget.CompoundButton
import app.component.Coordinator

/**
 * Coordinator for list cell with image checkbox and id attributes.
 */
data class ListCellImageCheckboxCoordinator(
    private val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isChecked: Boolean = false,
    val onCheckedListener: CompoundButton.OnCheckedChangeListener? = null
) : Coordinator {

    // Listeners are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellImageCheckboxCoordinator

        if (id != other.id) return false
        // The image coordinator is compared through its own equals, so this result depends on how
        // that class defines equality.
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (squircleImageCoordinator?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
