/*
 * Describes a details header for inviting a partner: optional start and end images, title, caption
 * and an optional click listener.
 */
package details

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

class DetailsHeaderInvitePartnerCoordinator(
  val startSquircleCoordinator: SquircleImageCoordinator? = null,
  val endSquircleCoordinator: SquircleImageCoordinator? = null,
  val title: CharSequence = "",
  val caption: CharSequence = "",
  val onClickListener: View.OnClickListener? = null
) : Coordinator {
  /**
   * Compares only the images, title and caption. The click listener is left out, so a rebuilt
   * listener doesn't make otherwise identical headers unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (DetailsHeaderInvitePartnerCoordinator::class.java != other?.javaClass) return false
    other as DetailsHeaderInvitePartnerCoordinator

    if (startSquircleCoordinator != other.startSquircleCoordinator) return false
    if (endSquircleCoordinator != other.endSquircleCoordinator) return false
    if (title != other.title) return false
    if (caption != other.caption) return false

    return true
  }

  /**
   * Null images count as 0, matching how equals treats nulls.
   */
  override fun hashCode(): Int {
    var result = startSquircleCoordinator?.hashCode() ?: 0
    result = 31 * result + (endSquircleCoordinator?.hashCode() ?: 0)
    result = 31 * result + title.hashCode()
    result = 31 * result + caption.hashCode()
    return result
  }
}
