/*
 * Holds a primary and a secondary button state together, each defaulting to a freshly built
 * default instance.
 */
package app.components

import app.component.Coordinator

data class ButtonGroupCoordinator(
    val buttonPrimaryCoordinator: ButtonPrimaryCoordinator = ButtonPrimaryCoordinator(),
    val buttonSecondaryCoordinator: ButtonSecondaryCoordinator = ButtonSecondaryCoordinator(),
) : Coordinator
