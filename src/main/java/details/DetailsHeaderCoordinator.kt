/*
 * Holds a details header's optional start and end images plus title and caption, with value-based
 * equality over all four.
 */
package details

import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

class DetailsHeaderCoordinator(
  val startSquircleCoordinator: SquircleImageCoordinator? = null,
  val endSquircleCoordinator: SquircleImageCoordinator? = null,
  val title: CharSequence = "",
  val caption: CharSequence = ""
) : Coordinator {
  /**
   * Any of the four fields differing, including one image being null and the other not, makes two
   * instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (DetailsHeaderCoordinator::class.java != other?.javaClass) return false
    other as DetailsHeaderCoordinator

    if (startSquircleCoordinator != other.startSquircleCoordinator) return false
    if (endSquircleCoordinator != other.endSquircleCoordinator) return false
    if (title != other.title) return false
    if (caption != other.caption) return false

    return true
  }

  override fun hashCode(): Int {
    // A missing image contributes 0, so null images hash without error and two nulls hash alike.
    var result = startSquircleCoordinator?.hashCode() ?: 0
    result = 31 * result + (endSquircleCoordinator?.hashCode() ?: 0)
    result = 31 * result + title.hashCode()
    result = 31 * result + caption.hashCode()
    return result
  }
}
