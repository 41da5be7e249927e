/*
 * Carries a nullable id, a title, a subtitle and a value; id is empty by default rather than null.
 */
package app.components

import app.component.Coordinator

data class ListCellValueSubCoordinator(
    val id: String? = "",
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val value: CharSequence = ""
): Coordinator
