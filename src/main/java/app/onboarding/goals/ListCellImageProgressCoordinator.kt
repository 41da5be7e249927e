/*
 * Display data for a list cell with an image, a title and a progress-done flag, all defaulting to
 * empty values.
 */
package app.onboarding.goals

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class ListCellImageProgressCoordinator(
    val id: String? = "",
    val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
    val title: CharSequence = "",
    val progressDone: Boolean = false
) : Coordinator
