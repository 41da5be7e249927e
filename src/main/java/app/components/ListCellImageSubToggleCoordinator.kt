/*
 * Holds the fixed state of a list cell with a squircle image, a title and subtitle, an on/off
 * toggle and an enabled flag, plus a click and a toggle callback. equals and hashCode both cover
 * the same six data fields. So a cell rebuilt with new listener lambdas but the same data stays
 * equal and hashes the same.
 */
package app.components

import android.view.View
import android.widget.CompoundButton
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageSubToggleCoordinator(
    val id: String? = "",
    val imageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isToggled: Boolean = false,
    val onToggleListener: CompoundButton.OnCheckedChangeListener? = null,
    val isEnabled: Boolean = true
) : Coordinator {

    // Listeners are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class returns false here, before the unchecked cast below can throw.
        if (javaClass != other?.javaClass) return false

        other as ListCellImageSubToggleCoordinator

        if (id != other.id) return false
        if (imageCoordinator != other.imageCoordinator) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isToggled != other.isToggled) return false
        return isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // This starts from title rather than id, so the order differs from equals. It still hashes
        // exactly the fields equals compares, so equal cells get equal hashes.
        var result = title.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + imageCoordinator.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isToggled.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
