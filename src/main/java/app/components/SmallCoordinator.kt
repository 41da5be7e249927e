/*
 * State for a component showing a single piece of text, empty by default.
 */
package app.components

import app.component.Coordinator

data class SmallCoordinator(
    val text: CharSequence = ""
) : Coordinator
