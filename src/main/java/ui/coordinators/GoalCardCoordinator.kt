/*
 * Holds the display state of a goal card as an immutable value implementing Coordinator, with
 * equality limited to its data fields. The custom equals and hashCode read the same eleven fields
 * and skip the three click listeners. Two cards built with different listener lambdas but the same
 * data therefore compare equal and hash alike. Copies made with copy() keep whatever listeners the
 * source had.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import app.image2.ImageSource
import com.torrevik.data.models.User

data class GoalCardCoordinator(
    val id: String? = "",
    val isInvestGoal: Boolean = false,
    val hasUpcomingDeposits: Boolean = false,
    val image: ImageSource.UrlImage? = null,
    val backgroundColor: String? = null,
    val completed : Boolean = false,
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val progress: Int? = null,
    val alertText: CharSequence? = null,
    val savers: List<User> = emptyList(),
    val onClickListener: View.OnClickListener? = null,
    val onCloseClickListener : View.OnClickListener? = null,
    val onDismissAlertClickListener : View.OnClickListener? = null
) : Coordinator {

    // Listeners are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoalCardCoordinator

        if (id != other.id) return false
        if (image != other.image) return false
        if (isInvestGoal != other.isInvestGoal) return false
        if (hasUpcomingDeposits != other.hasUpcomingDeposits) return false
        if (backgroundColor != other.backgroundColor) return false
        if (completed != other.completed) return false
        // title, subtitle and alertText use CharSequence equality, so a String never equals a
        // non-String CharSequence holding the same characters.
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (progress != other.progress) return false
        if (alertText != other.alertText) return false
        if (savers != other.savers) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id and the default empty id both contribute 0 here, since the empty string hashes
        // to 0; equals still tells them apart.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isInvestGoal.hashCode()
        result = 31 * result + hasUpcomingDeposits.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (alertText?.hashCode() ?: 0)
        // progress is added as its own value, so null and 0 hash alike; progress 40 adds 40 after
        // the running result is multiplied by 31.
        result = 31 * result + (progress ?: 0)
        result = 31 * result + savers.hashCode()
        return result
    }
}
