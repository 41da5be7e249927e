/*
 * Carries a secondary button's text, text color, enabled flag and optional click listener, each
 * with a default. Equality compares only the three display fields, so swapping the listener alone
 * never makes two values unequal.
 */
package app.components

import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes

data class ButtonSecondaryCoordinator(
  val title: CharSequence = "",
  val onClickListener: View.OnClickListener? = null,
  val titleTextColor: Int = ColorRes.torrevik_lumin_5,
  val isEnabled: Boolean = true
) : Coordinator {

  // onClickListener is left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ButtonSecondaryCoordinator

    if (title != other.title) return false
    if (titleTextColor != other.titleTextColor) return false
    return isEnabled == other.isEnabled
  }

  override fun hashCode(): Int {
    // Example: an empty title hashes to 0, so color c with isEnabled true gives 31*c + 1231.
    var result = title.hashCode()
    result = 31 * result + titleTextColor
    result = 31 * result + isEnabled.hashCode()
    return result
  }
}
