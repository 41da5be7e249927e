/*
 * Carries a small button's text, enabled flag and optional click listener. Equals and hashCode use
 * the same two fields, so instances with different listeners still share a hash.
 */
package app.components

import android.view.View
import app.component.Coordinator

data class ButtonSmallCoordinator(
  val title: CharSequence = "",
  val onClickListener: View.OnClickListener? = null,
  val isEnabled: Boolean = true
) : Coordinator {

  // onClickListener is left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ButtonSmallCoordinator

    if (title != other.title) return false
    return isEnabled == other.isEnabled
  }

  override fun hashCode(): Int {
    // Example: empty title and isEnabled false give 31*0 + 1237 = 1237.
    var result = title.hashCode()
    result = 31 * result + isEnabled.hashCode()
    return result
  }
}
