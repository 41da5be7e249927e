/*
 * Holds the fixed state of a list cell with a squircle image, a title, a value and a line under
 * that value, and a click callback. equals and hashCode cover the five data fields and leave out
 * the listener.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageValueSubCoordinator (
        val id: String? = "",
        val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
        val title: CharSequence = "",
        val value: CharSequence = "",
        val valueSub: CharSequence = "",
        val clickListener: View.OnClickListener? = null
) : Coordinator {

        // The click listener is left out of equality and hashing.
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Null and any other type are rejected here, and the smart cast then lets the
                // checks read other's fields without a cast.
                if (other !is ListCellImageValueSubCoordinator) return false

                if (id != other.id) return false
                if (squircleImageCoordinator != other.squircleImageCoordinator) return false
                if (title != other.title) return false
                if (value != other.value) return false
                if (valueSub != other.valueSub) return false
                return true
        }

        override fun hashCode(): Int {
                // Each step multiplies by 31, and Int overflow simply wraps around. A null id
                // starts the chain at 0, consistent with equals.
                var result = id?.hashCode() ?: 0
                result = 31 * result + squircleImageCoordinator.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + value.hashCode()
                result = 31 * result + valueSub.hashCode()
                return result
        }
}
