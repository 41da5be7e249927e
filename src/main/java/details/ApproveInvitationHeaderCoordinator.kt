/*
 * Carries the content for an approval header: an image, title, caption and two buttons, each with
 * text and an optional click listener.
 */
package details

import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

class ApproveInvitationHeaderCoordinator(
  val squircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
  val title: CharSequence = "",
  val caption: CharSequence = "",
  val primaryButtonText: CharSequence = "",
  val onPrimaryClickListener: View.OnClickListener? = null,
  val secondaryButtonText: CharSequence = "",
  val onSecondaryClickListener: View.OnClickListener? = null
) : Coordinator {
  /**
   * Equality compares the image and the four text fields but ignores both click listeners, so
   * instances differing only in listeners are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (ApproveInvitationHeaderCoordinator::class.java != other?.javaClass) return false
    other as ApproveInvitationHeaderCoordinator

    if (squircleImageCoordinator != other.squircleImageCoordinator) return false
    if (title != other.title) return false
    if (caption != other.caption) return false
    if (primaryButtonText != other.primaryButtonText) return false
    if (secondaryButtonText != other.secondaryButtonText) return false

    return true
  }

  /**
   * Hashes the same five fields as equals, combined with the multiply-by-31 scheme, so equal
   * instances always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = squircleImageCoordinator.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + caption.hashCode()
    result = 31 * result + primaryButtonText.hashCode()
    result = 31 * result + secondaryButtonText.hashCode()
    return result
  }
}
