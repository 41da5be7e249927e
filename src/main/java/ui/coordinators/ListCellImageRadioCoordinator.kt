/*
 * Describes a list cell with a squircle image, a title and a radio state, plus a click listener.
 * Equality and hashing use the id, image, title and checked state, but not the listener.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

/**
 * Coordinator for list cell with image in squircle and radio button
 */
data class ListCellImageRadioCoordinator(
    private val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isChecked: Boolean = false
) : Coordinator {

    // The click listener is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellImageRadioCoordinator

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from the title hash, each later field multiplies the running value by 31 before
        // adding its own hash, and a null id or image adds 0.
        var result = title.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (squircleImageCoordinator?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
