package ui.coordinators

import android.view.View
import app.component.Coordinator

/**
 * Coordinator for list cell with image, subtitle and badge. There is no other righted icon.
 */
data class ListCellImageSubBadgeCoordinator(
	private val id: String? = "",
	val squircleImageCoordinator: SquircleImageCoordinator? = null,
	val title: CharSequence = "",
	val subtitle: CharSequence = "",
	val badge: CharSequence = "",
	val onClickListener: View.OnClickListener? = null
) : Coordinator {

	// The click listener is not part of equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ListCellImageSubBadgeCoordinator

		if (id != other.id) return false
		if (squircleImageCoordinator != other.squircleImageCoordinator) return false
		if (title != other.title) return false
		if (subtitle != other.subtitle) return false
		if (badge != other.badge) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the five fields equals compares, in a different order. The order changes the
		// value but not its agreement with equals.
		var result = title.hashCode()
		result = 31 * result + subtitle.hashCode()
		// A null id or image adds 0 before the next multiplication by 31.
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (squircleImageCoordinator?.hashCode() ?: 0)
		result = 31 * result + badge.hashCode()
		return result
	}
}
