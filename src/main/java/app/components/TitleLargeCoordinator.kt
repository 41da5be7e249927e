/*
 * Holds a single title text, empty by default, which generated equality compares.
 */
package app.components

import app.component.Coordinator

data class TitleLargeCoordinator(
    val title: CharSequence = ""
) : Coordinator
