/*
 * Data class holding a primary button coordinator, which defaults to a new instance.
 */
package setup2

import app.component.Coordinator
import app.components.ButtonPrimaryCoordinator

data class SetupFooterCoordinator(
    val buttonPrimaryCoordinator: ButtonPrimaryCoordinator = ButtonPrimaryCoordinator()
) : Coordinator
