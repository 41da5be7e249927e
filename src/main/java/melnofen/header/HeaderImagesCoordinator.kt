package melnofen.header

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

/**
 * Coordinator model for the [MelnoFenSectionHeader]
 * @property startSquircleCoordinator Coordinator model for a squircle image
 * (used as a start image in the DT section header)
 * @property endSquircleCoordinator Coordinator model for a squircle image
 * (used as an end image in the DT section header)
 */
data class HeaderImagesCoordinator(
    val startSquircleCoordinator: SquircleImageCoordinator? = null,
    val endSquircleCoordinator: SquircleImageCoordinator? = null
) : Coordinator
