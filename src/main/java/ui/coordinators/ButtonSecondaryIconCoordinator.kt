/*
 * Holds the title, icon, text colour, enabled flag and click listener for a secondary button with
 * an icon. Equality and hashing use every field except the listener, and the colour defaults to a
 * different resource than the primary button's.
 */
package ui.coordinators

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.component.Coordinator
import com.torrevik.R

data class ButtonSecondaryIconCoordinator(
    val title: CharSequence = "",
    @DrawableRes val iconRes: Int? = null,
    val onClickListener: View.OnClickListener? = null,
    @ColorRes val titleTextColor: Int = R.color.torrevik_lumin_5,
    val isEnabled: Boolean = true
) : Coordinator {

    // The click listener is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonSecondaryIconCoordinator

        if (title != other.title) return false
        if (iconRes != other.iconRes) return false
        if (titleTextColor != other.titleTextColor) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        // The colour resource id is added as a plain Int, and any overflow in these
        // multiplications wraps around, which only changes the hash value.
        result = 31 * result + titleTextColor
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
