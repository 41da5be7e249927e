/*
 * State for a component showing only a title, empty by default.
 */
package app.components

import app.component.Coordinator

data class TitleCoordinator(
    val title: CharSequence = ""
) : Coordinator
