/*
 * Carries a title, a value and an optional click listener, and two instances that differ only in
 * their listener compare equal and hash alike.
 */
package app.components

import android.view.View
import app.component.Coordinator

data class ListCellValueCoordinator(
    val title: CharSequence = "",
    val value: CharSequence = "",
    val onItemClickListener: View.OnClickListener? = null
): Coordinator {

    // The click listener is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as ListCellValueCoordinator

        if (title != other.title) return false
        if (value != other.value) return false

        return true
    }

    /**
     * For example, title "a" (hash 97) and value "b" (hash 98) give 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
