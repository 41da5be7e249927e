/*
 * Immutable data carrier that passes caption text to a component as a Coordinator.
 */
package coordinators

import app.component.Coordinator

data class CaptionCoordinator(
  val text: CharSequence = ""
) : Coordinator
