/*
 * Describes a rule row with goal images, a left image, a small icon, a title, a subtitle, its
 * colour and a right label. The click listener is kept out of equals and hashCode. Both methods
 * read the same seven fields, so rebuilding the row with a new listener yields an equal value with
 * the same hash.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes

data class RuleWithGoalBadgeCoordinator(
    val goalImages: List<String> = emptyList(),
    val leftImageUrl: String? = null,
    val smallIconUrl: String? = null,
    val titleText: String? = null,
    val subtitleText: String? = null,
    val subtitleTextColor: Int = ColorRes.torrevik_lumin_60,
    val rightLabelText: String? = null,
    val clickListener: View.OnClickListener? = null,
) : Coordinator {

    // The click listener is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RuleWithGoalBadgeCoordinator

        // goalImages is compared as a list, so the same URLs in another order make the rows
        // unequal.
        if (goalImages != other.goalImages) return false
        if (leftImageUrl != other.leftImageUrl) return false
        if (smallIconUrl != other.smallIconUrl) return false
        if (titleText != other.titleText) return false
        if (subtitleText != other.subtitleText) return false
        if (subtitleTextColor != other.subtitleTextColor) return false
        if (rightLabelText != other.rightLabelText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = goalImages.hashCode()
        result = 31 * result + (leftImageUrl?.hashCode() ?: 0)
        result = 31 * result + (smallIconUrl?.hashCode() ?: 0)
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + (subtitleText?.hashCode() ?: 0)
        // subtitleTextColor enters the hash as its raw Int value, while each nullable string adds
        // 0 when null.
        result = 31 * result + subtitleTextColor
        result = 31 * result + (rightLabelText?.hashCode() ?: 0)
        return result
    }
}
