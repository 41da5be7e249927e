/*
 * Describes a list cell with a main squircle image, a right-hand icon image, a title, a subtitle
 * and a radio state, plus a click listener. Equality and hashing cover all of these except the
 * listener.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator

/**
 * Coordinator for list cell with image, icon right, subtitle and radio button
 */
data class ListCellImageIconSubRadioCoordinator(
    private val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val iconSquircleCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isChecked: Boolean = false
) : Coordinator {

    // The click listener is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListCellImageIconSubRadioCoordinator

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (iconSquircleCoordinator != other.iconSquircleCoordinator) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // isChecked takes part, so toggling the radio gives an unequal coordinator even when all
        // text and images stay the same.
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in a different order than equals checks them. Equal objects still
        // hash alike, because only the set of fields has to match.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (squircleImageCoordinator?.hashCode() ?: 0)
        result = 31 * result + (iconSquircleCoordinator?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
