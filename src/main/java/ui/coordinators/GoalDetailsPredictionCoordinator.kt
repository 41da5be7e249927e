/*
 * Carries the caption, title and savers for a goal prediction block as a Coordinator. Because this
 * data class declares its own equals and hashCode, Kotlin does not generate them, but its
 * generated toString and copy still include the listener.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import com.torrevik.data.models.User

data class GoalDetailsPredictionCoordinator(
    private val id: String = "",
    val caption: String = "",
    val title: String = "",
    val savers: List<User> = emptyList(),
    val clickListener: View.OnClickListener? = null
) : Coordinator {
    // clickListener is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoalDetailsPredictionCoordinator) return false

        if (id != other.id) return false
        if (caption != other.caption) return false
        if (title != other.title) return false
        if (savers != other.savers) return false

        return true
    }

    override fun hashCode(): Int {
        // id is non-null here, so it is hashed without a null fallback.
        var result = id.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + savers.hashCode()
        return result
    }
}
