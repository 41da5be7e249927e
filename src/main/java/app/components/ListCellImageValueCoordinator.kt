/*
 * Holds the fixed state of a list cell with a squircle image, a title and a value, and a click
 * callback. Equality and hashing cover id, image, title and value only.
 */
package app.components

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageValueCoordinator (
        val id: String? = "",
        val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
        val title: CharSequence = "",
        val value: CharSequence = "",
        val clickListener: View.OnClickListener? = null
) : Coordinator {

        // The click listener is left out of equality and hashing.
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Null and any other type fail here, and the smart cast lets the field checks read
                // other directly.
                if (other !is ListCellImageValueCoordinator) return false

                if (id != other.id) return false
                if (squircleImageCoordinator != other.squircleImageCoordinator) return false
                if (title != other.title) return false
                if (value != other.value) return false
                return true
        }

        override fun hashCode(): Int {
                // A null id seeds 0, then each field is folded in as 31 * result + hash.
                var result = id?.hashCode() ?: 0
                result = 31 * result + squircleImageCoordinator.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + value.hashCode()
                return result
        }
}
