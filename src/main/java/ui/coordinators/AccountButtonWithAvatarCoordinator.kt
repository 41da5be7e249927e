/*
 * Describes an account button that shows an amount and two squircle images, keyed by an Id that
 * its click and long-press handlers receive. Equality and hashing use the id, the amount and both
 * image descriptions; the two handlers affect neither and only appear in toString.
 */
package ui.coordinators

import app.component.Coordinator
import com.torrevik.data.models.Id

class AccountButtonWithAvatarCoordinator(
  val id: Id? = null,
  val amount: String? = null,
  val iconSquircle: SquircleImageCoordinator? = null,
  val avatarSquircle: SquircleImageCoordinator? = null,
  val callback: ((Id) -> Unit)? = null,
  val longCallback: ((Id) -> Boolean)? = null
): Coordinator {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is AccountButtonWithAvatarCoordinator) {
      return false
    }

    if (id != other.id) {
      return false
    }
    if (amount != other.amount) {
      return false
    }
    if (iconSquircle != other.iconSquircle) {
      return false
    }

    if (avatarSquircle != other.avatarSquircle) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Folds the same four fields that equals compares, each null counting as 0, with the usual
    // multiply-by-31 step; for example, all four null give 0.
    var result: Int = id?.hashCode() ?: 0
    result = 31 * result + (amount?.hashCode() ?: 0)
    result = 31 * result + (iconSquircle?.hashCode() ?: 0)
    result = 31 * result + (avatarSquircle?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
          "AccountButtonWithAvatarCoordinator(id=$id, amount=$amount, iconSquircle=$iconSquircle, avatarSquircle=$avatarSquircle, callback=$callback, longCallback=$longCallback)"
}
