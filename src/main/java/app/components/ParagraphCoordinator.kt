/*
 * Holds paragraph text, compared through the generated data class equality.
 */
package app.components

import app.component.Coordinator

data class ParagraphCoordinator(
  val text: CharSequence = ""
) : Coordinator
