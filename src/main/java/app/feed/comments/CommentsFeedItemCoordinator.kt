/*
 * Holds what a comment row in a feed shows: two squircle image coordinators, a styled title, a
 * subtitle and a date string, plus optional click and long-click listeners. Equality and hash are
 * written by hand so that two items showing the same content count as equal even when their
 * listeners differ or their titles carry different spans.
 */
package app.feed.comments

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

data class CommentsFeedItemCoordinator(
  val avatarSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
  val title: Spanned = SpannableString(""),
  val subtitle: String = "",
  val subSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
  val commentDateString: String = "",
  val onClickListener: View.OnClickListener? = null,
  val onLongListener: View.OnLongClickListener? = null
) : Coordinator {

  // Listeners are left out; the title is compared by its text.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CommentsFeedItemCoordinator

    if (avatarSquircleImageCoordinator != other.avatarSquircleImageCoordinator) return false
    if (title.toString() != other.title.toString()) return false
    if (subtitle != other.subtitle) return false
    if (subSquircleImageCoordinator != other.subSquircleImageCoordinator) return false
    if (commentDateString != other.commentDateString) return false

    return true
  }

  override fun hashCode(): Int {
    var result = avatarSquircleImageCoordinator.hashCode()
    // Hashing the title's text rather than the Spanned keeps hashCode consistent with equals,
    // which compares the same text, so equal items always hash alike.
    result = 31 * result + title.toString().hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + subSquircleImageCoordinator.hashCode()
    result = 31 * result + commentDateString.hashCode()
    return result
  }
}
