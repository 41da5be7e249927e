/*
 * Holds the image, title, subtitle and optional click listener for a projected-savings view as a
 * Coordinator data class.
 */
package app.taldedex

import android.view.View

import app.component.Coordinator

import ui.coordinators.ImageCoordinator

/**
 * Holds the content of the jalvotor projected savings view.
 */
data class JalvotorProjectedSavingsCoordinator(
    private val id: String? = "",
    val imageCoordinator: ImageCoordinator = ImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val onClickListener: View.OnClickListener? = null
): Coordinator {

    // The click listener takes no part in equality.
    override fun equals(other: Any?): Boolean {
        // equals and hashCode compare only id, imageCoordinator, title and subtitle, so two
        // instances that differ only in their click listener are equal and hash alike.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JalvotorProjectedSavingsCoordinator

        if (id != other.id) return false
        if (imageCoordinator != other.imageCoordinator) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0, and each later field is folded in as 31 * result + hash, over
        // the same fields that equals checks.
        var result = id?.hashCode() ?: 0
        result = 31 * result + imageCoordinator.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }
}
