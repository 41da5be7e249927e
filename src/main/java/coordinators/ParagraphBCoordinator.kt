/*
 * Immutable data carrier that holds paragraph text, supplied to a component as a Coordinator.
 */
package coordinators

import app.component.Coordinator

data class ParagraphBCoordinator(
  val text: CharSequence = ""
) : Coordinator
