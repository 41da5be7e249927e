/*
 * Carries a small secondary button's text, enabled flag and optional click listener, with no text
 * color field. Equality and hashing both rest on title and isEnabled alone.
 */
package app.components

import android.view.View
import app.component.Coordinator

data class ButtonSecondarySmallCoordinator(
  val title: CharSequence = "",
  val onClickListener: View.OnClickListener? = null,
  val isEnabled: Boolean = true,
) : Coordinator {

  // onClickListener is left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ButtonSecondarySmallCoordinator

    if (title != other.title) return false
    return isEnabled == other.isEnabled
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + isEnabled.hashCode()
    return result
  }
}
