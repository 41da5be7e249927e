/*
 * Describes a spending account card with a title, a subtitle, an optional avatar image and a click
 * listener. Equality and hashing use the title, subtitle and avatar, so replacing only the
 * listener yields an equal instance.
 */
package ui.coordinators

import android.view.View
import app.component.Coordinator
import app.image2.ImageSource

class SpendingAccountCardCoordinator(
  val title: CharSequence = "",
  val subtitle: CharSequence = "",
  val avatar: ImageSource? = null,
  val onClickListener: View.OnClickListener? = null
) : Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other?.javaClass != javaClass) {
      return false
    }
    val otherCoordinator: SpendingAccountCardCoordinator = other as SpendingAccountCardCoordinator
    if (title != otherCoordinator.title) {
      return false
    }
    if (subtitle != otherCoordinator.subtitle) {
      return false
    }
    if (avatar != otherCoordinator.avatar) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result: Int = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    // A missing avatar contributes 0; for example, an empty String title and subtitle with no
    // avatar give 0.
    result = 31 * result + (avatar?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "SpendingAccountCardCoordinator(title=$title, subtitle=$subtitle, avatar=$avatar, onClickListener=$onClickListener)"
}
