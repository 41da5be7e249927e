/*
 * Describes a primary button's title, optional click handler and enabled flag as a value whose
 * equality uses only the title and the enabled flag.
 */
package app.components

import android.view.View
import app.component.Coordinator

data class ButtonPrimaryCoordinator(
    val title: CharSequence = "",
    val onClickListener: View.OnClickListener? = null,
    val isEnabled: Boolean = true,
) : Coordinator {

    // The click listener is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonPrimaryCoordinator

        if (title != other.title) return false
        return isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // The hash mixes only the fields that equals compares, so two buttons that differ only in
        // listener still hash alike.
        var result = title.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
