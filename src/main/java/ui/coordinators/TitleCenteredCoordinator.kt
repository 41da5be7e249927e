/*
 * Holds the text of a centered title, with equality, hashing and toString all based on that text.
 */
package ui.coordinators

import app.component.Coordinator

public class TitleCenteredCoordinator(public val title: CharSequence = ""): Coordinator {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitleCenteredCoordinator) return false

    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int = title.hashCode()
  override fun toString(): String {
    return "TitleCenteredCoordinator(title=$title)"
  }
}
