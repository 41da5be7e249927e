/*
 * Holds a title and a paragraph text, both empty by default, with generated equality.
 */
package app.components

import app.component.Coordinator

data class TitleParagraphCoordinator(
    val title: CharSequence = "",
    val paragraph: CharSequence = ""
) : Coordinator
