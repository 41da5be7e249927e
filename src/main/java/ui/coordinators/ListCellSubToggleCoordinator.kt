/*
 * Holds the state of a list cell with a title, subtitle and toggle switch, plus a click listener
 * and a checked-change listener. equals and hashCode both leave the two listeners out and compare
 * id, title, subtitle, isToggled and isEnabled.
 */
package ui.coordinators

import android.view.View
import android.widget.CompoundButton
import app.component.Coordinator

data class ListCellSubToggleCoordinator(
    val id: String? = "",
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isToggled: Boolean = false,
    val onToggleListener: CompoundButton.OnCheckedChangeListener? = null,
    val isEnabled: Boolean = true,
) : Coordinator {

    // Listeners are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellSubToggleCoordinator

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isToggled != other.isToggled) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing starts from title rather than id, which changes only the number. With all
        // defaults the steps give 0, 0, 0, then 1237 for false, then 31*1237+1231 = 39578 for
        // isEnabled true.
        var result = title.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isToggled.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
