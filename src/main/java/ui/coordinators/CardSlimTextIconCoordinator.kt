package ui.coordinators

import android.view.View
import app.component.Coordinator

/**
 * A slim card with an icon and one line of text; the card is clickable when a listener is given.
 * The listener takes no part in equality.
 */
data class CardSlimTextIconCoordinator(
    val squircleCoordinator: SquircleImageCoordinator? = null,
    val text: String = "",
    private val onClickListener: View.OnClickListener? = null
) : Coordinator {
    val clickListener: View.OnClickListener? get() = onClickListener

    override fun equals(other: Any?): Boolean =
        other is CardSlimTextIconCoordinator && squircleCoordinator == other.squircleCoordinator && text == other.text

    override fun hashCode(): Int = 31 * (squircleCoordinator?.hashCode() ?: 0) + text.hashCode()
}
