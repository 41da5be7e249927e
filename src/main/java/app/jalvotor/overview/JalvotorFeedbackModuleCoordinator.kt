package app.jalvotor.overview

import app.component.Coordinator
import app.components.ButtonSecondaryCoordinator

/**
 * Holds the data for the Jalvotor feedback module.
 */
data class JalvotorFeedbackModuleCoordinator(
    val buttonSecondaryCoordinator: ButtonSecondaryCoordinator = ButtonSecondaryCoordinator()
) : Coordinator
