package ui.coordinators

import android.view.View
import app.component.Coordinator

/**
 * The greyed-out slim card of a step that is still locked: icon and text, clickable only when a
 * listener is given.
 */
data class CardSlimTextIconDisabledCoordinator(
    val squircleCoordinator: SquircleImageCoordinator? = null,
    val text: String = "",
    val clickListener: View.OnClickListener? = null
) : Coordinator
