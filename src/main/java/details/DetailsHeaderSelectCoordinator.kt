/*
 * Holds a selectable header's image, title, caption, details text and optional click listener.
 */
package details

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class DetailsHeaderSelectCoordinator(
  val squircleImageComponent: SquircleImageCoordinator = SquircleImageCoordinator(),
  val title: CharSequence = "",
  val caption: CharSequence = "",
  val details: CharSequence = "",
  val onClickListener: View.OnClickListener? = null
) : Coordinator {
  /**
   * Being a data class, it would otherwise compare every property. This override replaces that and
   * leaves the listener out, so only the image and three texts decide equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (DetailsHeaderSelectCoordinator::class.java != other?.javaClass) return false
    other as DetailsHeaderSelectCoordinator

    if (squircleImageComponent != other.squircleImageComponent) return false
    if (title != other.title) return false
    if (caption != other.caption) return false
    if (details != other.details) return false

    return true
  }

  /**
   * Covers the same four fields as equals.
   */
  override fun hashCode(): Int {
    var result = squircleImageComponent.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + caption.hashCode()
    result = 31 * result + details.hashCode()
    return result
  }
}
