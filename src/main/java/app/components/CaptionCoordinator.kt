/*
 * Holds caption text, compared through the generated data class equality.
 */
package app.components

import app.component.Coordinator

data class CaptionCoordinator(
  val text: CharSequence = ""
) : Coordinator
