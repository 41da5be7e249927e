/*
 * Carries a title and a subtitle as a Coordinator, and both are empty by default.
 */
package app.components

import app.component.Coordinator

data class ListCellTitleAltCoordinator(
    val title: CharSequence = "",
    val subtitle: CharSequence = ""
): Coordinator
