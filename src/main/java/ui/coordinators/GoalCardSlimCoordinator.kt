/*
 * Holds the values a slim goal card shows as an immutable Coordinator, with value equality written
 * by hand. Two instances built from the same goal data therefore compare and hash alike, while
 * toString still reports every property.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import app.image2.ImageSource
import com.torrevik.data.models.User

class GoalCardSlimCoordinator(
    private val id: String? = "",
    val isInvestGoal: Boolean = false,
    val image: ImageSource.UrlImage? = null,
    val backgroundColor: String? = null,
    val completed:Boolean = false,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val progress: Int? = null,
    val alertText: CharSequence? = null,
    val savers: List<User> = emptyList(),
    val onClickListener: View.OnClickListener? = null
) : Coordinator {
    // onClickListener is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check does not smart-cast, so the explicit cast is needed before reading
        // other's properties.
        other as GoalCardSlimCoordinator

        if (id != other.id) return false
        if (image != other.image) return false
        if (isInvestGoal != other.isInvestGoal) return false
        if (backgroundColor != other.backgroundColor) return false
        if (completed != other.completed) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (progress != other.progress) return false
        if (alertText != other.alertText) return false
        // List equality is ordered, so savers [a, b] and [b, a] make two cards unequal; each User
        // is compared with its own equals.
        if (savers != other.savers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isInvestGoal.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (alertText?.hashCode() ?: 0)
        // An Int hashes to its own value, so progress is added directly; null adds 0 like a
        // progress of 0, but equals still tells the two apart.
        result = 31 * result + (progress ?: 0)
        result = 31 * result + savers.hashCode()
        return result
    }

    override fun toString(): String {
        // Because the listener is printed, two equal instances can give different strings.
        return "GoalCardSlimCoordinator(id=$id, isInvestGoal=$isInvestGoal, image=$image, backgroundColor=$backgroundColor, completed=$completed, title=$title, subtitle=$subtitle, progress=$progress, alertText=$alertText, savers=$savers, onClickListener=$onClickListener)"
    }

}
