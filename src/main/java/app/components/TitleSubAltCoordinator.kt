/*
 * Holds a title and a subtitle text, both empty by default, with generated equality.
 */
package app.components

import app.component.Coordinator

data class TitleSubAltCoordinator(
    val title: CharSequence = "",
    val subtitle: CharSequence = ""
) : Coordinator
