/*
 * Holds the display state for a paycheck card: bank icon, amount and description text, two buttons
 * and an optional info tap listener.
 */
package autopilot

import android.view.View
import app.component.Coordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import ui.coordinators.SquircleImageCoordinator

/**
 * As a data class, equality and hashCode cover every property, including the listener.
 */
data class JalvotorAutopilotPaycheckCoordinator(
  val bankIcon: SquircleImageCoordinator = SquircleImageCoordinator(),
  val amount: String = "",
  val description: String = "",
  val secondaryButtonCoordinator: ButtonSecondaryCoordinator = ButtonSecondaryCoordinator(),
  val primaryButtonCoordinator: ButtonPrimaryCoordinator = ButtonPrimaryCoordinator(),
  val infoClickListener: View.OnClickListener? = null
) : Coordinator
