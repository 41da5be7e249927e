/*
 * Wraps one squircle image coordinator, so its equality is that coordinator's equality.
 */
package app.components

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class IllustrationCoordinator(
  val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator
