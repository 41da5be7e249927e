/*
 * Carries a left and a right spannable title, each with a text color that defaults to
 * ColorRes.torrevik_lumin_60, plus an optional click listener.
 */
package app.components

import android.text.SpannableString
import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes

data class ListHead0101aCoordinator(
    val title: SpannableString = SpannableString(""),
    val titleTextColor: Int = ColorRes.torrevik_lumin_60,
    val rightTitle: SpannableString = SpannableString(""),
    val rightTitleTextColor: Int = ColorRes.torrevik_lumin_60,
    val clickListener: View.OnClickListener? = null,
): Coordinator {

    // The click listener is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check rejects null and smart-casts other, so no explicit cast is needed.
        if (other !is ListHead0101aCoordinator) return false

        if (title != other.title) return false
        if (titleTextColor != other.titleTextColor) return false
        if (rightTitle != other.rightTitle) return false

        return rightTitleTextColor == other.rightTitleTextColor
    }

    /**
     * The color ints are mixed in directly; for example, title hash 1, color 2, right-title hash 3
     * and color 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleTextColor
        result = 31 * result + rightTitle.hashCode()
        result = 31 * result + rightTitleTextColor
        return result
    }
}
