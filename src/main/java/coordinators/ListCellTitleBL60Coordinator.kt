/*
 * Immutable data carrier that holds a single title for a list cell component.
 */
package coordinators

import app.component.Coordinator

data class ListCellTitleBL60Coordinator(
  val title: CharSequence = ""
) : Coordinator
