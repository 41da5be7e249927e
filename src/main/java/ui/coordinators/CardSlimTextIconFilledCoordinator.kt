package ui.coordinators

import app.component.Coordinator

/**
 * The filled slim card of a completed step: icon and text, never clickable.
 */
data class CardSlimTextIconFilledCoordinator(
    val squircleCoordinator: SquircleImageCoordinator? = null,
    val text: String = ""
) : Coordinator
