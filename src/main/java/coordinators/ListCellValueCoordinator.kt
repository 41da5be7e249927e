/*
 * Immutable data carrier that pairs a title with a value for a list cell component.
 */
package coordinators

import app.component.Coordinator

data class ListCellValueCoordinator(
  val title: CharSequence = "",
  val value: CharSequence = ""
) : Coordinator
