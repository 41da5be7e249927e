package melnofen.header

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

/**
 * Coordinator model for the [MelnoFenSectionHeader]
 * @property squircleImagesList a list the squircles coordinators
 * @property title the string formatted title to show
 * @property caption the string formatted caption to show
 * @property buttonText the string formatted button text to show
 * @property onClickListener a callback for click events
 */
class MelnoFenSectionHeaderCoordinator(
    val squircleImagesList: List<SquircleImageCoordinator> = emptyList(),
    val placeholder: SquircleImageCoordinator? = null,
    val title: CharSequence = "",
    val caption: CharSequence = "",
    val buttonText: CharSequence = "",
    val onClickListener: View.OnClickListener? = null

) : Coordinator {

    // onClickListener is left out of equality and hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never compares equal.
        if (javaClass != other?.javaClass) return false

        other as MelnoFenSectionHeaderCoordinator

        // Compares the lists element by element, in order.
        if (squircleImagesList != other.squircleImagesList) return false
        if (placeholder != other.placeholder) return false
        // CharSequence equality depends on type, so a String never equals a SpannableString
        // holding the same text.
        if (title != other.title) return false
        if (caption != other.caption) return false
        if (buttonText != other.buttonText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = squircleImagesList.hashCode()
        // A null placeholder contributes 0, and the fields mirror equals, so equal objects share a
        // hash code.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }
}
