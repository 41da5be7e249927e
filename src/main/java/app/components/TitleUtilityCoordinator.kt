/*
 * Carries a title, a body and a subtitle, each empty by default, as a Coordinator.
 */
package app.components

import app.component.Coordinator

data class TitleUtilityCoordinator(
    val title: CharSequence = "",
    val body: CharSequence = "",
    val subtitle: CharSequence = ""
) : Coordinator
