/*
 * Header title, paragraph and optional bank icon URL, each defaulted for construction.
 */
package app.getstarted

import app.component.Coordinator

data class JalvotorGetStartedHeaderCoordinator(
    val title: String = "",
    val paragraph: String = "",
    val bankIconUrl: String? = null
): Coordinator
