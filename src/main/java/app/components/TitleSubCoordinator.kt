/*
 * Carries title and subtitle texts for a Coordinator; the generated equality uses each
 * CharSequence's own equals.
 */
package app.components

import app.component.Coordinator

data class TitleSubCoordinator(
    val title: CharSequence = "",
    val subtitle: CharSequence = ""
): Coordinator
