/*
 * Carries only the text of a centred caption, compared by value.
 */
package ui.coordinators

import app.component.Coordinator

data class CaptionCenteredCoordinator(
    val text: CharSequence = ""
) : Coordinator
