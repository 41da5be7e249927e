/*
 * Describes a list row with a squircle icon, a title, a click listener and a background color,
 * defaulting to an empty title on white. equals and hashCode use the icon description, the title
 * and the color; the click listener appears only in toString.
 */
package ui.coordinators

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import app.component.Coordinator

public class ListCellIconBackgroundCoordinator(
  public val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
  public val title: CharSequence = "",
  public val clickListener: View.OnClickListener? = null,
  @ColorInt public val backgroundColor: Int = Color.WHITE
) : Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other?.javaClass != javaClass) {
      return false
    }
    val otherCoordinator: ListCellIconBackgroundCoordinator =
        other as ListCellIconBackgroundCoordinator
    // The icon description is a data class, so this compares its id, image, overlay and shape.
    if (squircleImageCoordinator != otherCoordinator.squircleImageCoordinator) {
      return false
    }
    if (title != otherCoordinator.title) {
      return false
    }
    if (backgroundColor != otherCoordinator.backgroundColor) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result: Int = squircleImageCoordinator.hashCode()
    result = 31 * result + title.hashCode()
    // Int.hashCode returns the value itself, so the packed ARGB color int is folded in directly.
    result = 31 * result + backgroundColor.hashCode()
    return result
  }

  public override fun toString(): String =
      "ListCellIconBackgroundCoordinator(squircleImageCoordinator=$squircleImageCoordinator, title=$title, clickListener=$clickListener, backgroundColor=$backgroundColor)"
}
