/*
 * Describes a list cell with an image, title, subtitle, percentage text and optional budget
 * amount, as a Coordinator value whose equality ignores the click listener. equals and hashCode
 * cover the same seven fields, so an instance that differs only in its listener is equal to the
 * other and has the same hash.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes
import com.torrevik.data.models.Cents

data class JalvotorListCellWithPercentCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val percent: CharSequence = "",
    val budgetAmount: Cents? = null,
    val percentTintColor: Int = ColorRes.torrevik_sky,
    val onClickListener: View.OnClickListener? = null,
) : Coordinator {

    // The click listener is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JalvotorListCellWithPercentCoordinator

        if (id != other.id) return false
        // The nested SquircleImageCoordinator is compared through its own equals.
        if (squircleImageCoordinator != other.squircleImageCoordinator) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (percent != other.percent) return false
        if (budgetAmount != other.budgetAmount) return false
        if (percentTintColor != other.percentTintColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + squircleImageCoordinator.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + percent.hashCode()
        result = 31 * result + (budgetAmount?.hashCode() ?: 0)
        // The Int colour is folded in as its raw value, which is what Int.hashCode() would give
        // anyway.
        result = 31 * result + percentTintColor
        return result
    }
}
