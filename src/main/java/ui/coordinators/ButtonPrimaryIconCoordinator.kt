/*
 * Holds the title, icon, text colour, enabled flag and click listener for a primary button with an
 * icon. Equals and hashCode cover every field except the listener, so copies that differ only in
 * the listener compare equal and hash alike.
 */
package ui.coordinators

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.component.Coordinator
import com.torrevik.R

data class ButtonPrimaryIconCoordinator(
    val title: CharSequence = "",
    @DrawableRes val iconRes: Int? = null,
    val onClickListener: View.OnClickListener? = null,
    @ColorRes val titleTextColor: Int = R.color.torrevik_white,
    val isEnabled: Boolean = true
) : Coordinator {

    // The click listener is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonPrimaryIconCoordinator

        // Comparison uses the CharSequence's own equals, so a String title and a styled
        // CharSequence with the same characters do not match.
        if (title != other.title) return false
        if (iconRes != other.iconRes) return false
        if (titleTextColor != other.titleTextColor) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null iconRes adds 0, so at this point the hash is 31 times the title hash.
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        result = 31 * result + titleTextColor
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
