/*
 * Carries the text of a bulleted list row, with equality and hashing based on that text alone.
 */
package ui.coordinators

import app.component.Coordinator

class ListCellBulletedCoordinator(
  val title: CharSequence = ""
) : Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other?.javaClass != javaClass) {
      return false
    }
    val otherCoordinator: ListCellBulletedCoordinator = other as ListCellBulletedCoordinator
    // A String and a span-carrying CharSequence with the same characters need not compare equal
    // here.
    if (title != otherCoordinator.title) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return title.hashCode()
  }

  public override fun toString(): String = "ListCellBulletedCoordinator(title=$title)"
}
