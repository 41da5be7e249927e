/*
 * Immutable display data for one goal suggestion cell: id, two image coordinators, texts and click
 * listeners. equals and hashCode use only the id, both image coordinators, title and subtitle. Two
 * suggestions that differ only in listeners therefore compare equal and hash alike. toString still
 * prints every property.
 */
package app.onboarding.goals

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class GoalSuggestionCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val iconImageCoordinator: SquircleImageCoordinator? = null,
    val onClickListener: View.OnClickListener? = null,
    val checkClickListener: View.OnClickListener? = null
) : Coordinator {

    /**
     * Compares all properties except [onClickListener] and [checkClickListener].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoalSuggestionCoordinator

        if (id != other.id) return false
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (iconImageCoordinator != other.iconImageCoordinator) return false
        // CharSequence equality depends on the implementation, so a String and a spanned text with
        // the same characters may compare unequal.
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Covers the same fields as equals, starting from title; a null id or image coordinator
        // contributes 0.
        var result = title.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (squircleImageCoordinator?.hashCode() ?: 0)
        result = 31 * result + (iconImageCoordinator?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoalSuggestionCoordinator(id=$id, squircleImageCoordinator=$squircleImageCoordinator, title=$title, subtitle=$subtitle, iconImageCoordinator=$iconImageCoordinator, onClickListener=$onClickListener, checkClickListener=$checkClickListener)"
    }
}
