/*
 * Carries a title and a subtitle as a Coordinator; the generated equals compares both texts.
 */
package app.components

import app.component.Coordinator

data class ListCellTitleCoordinator(
    val title: CharSequence = "",
    val subtitle: CharSequence = ""
): Coordinator
