/*
 * Carries a two-row list entry: title and subtitle texts, a color for each, and an optional click
 * listener. Equals and hashCode cover the same four display fields, so instances built with
 * different listeners still match.
 */
package app.components

import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes

data class ListTitleTwoRowsCoordinator(
  val title: CharSequence = "",
  val titleColor: Int = ColorRes.torrevik_lumin_60,
  val subtitleColor: Int = ColorRes.torrevik_black,
  val subtitle: CharSequence = "",
  val onClickListener: View.OnClickListener? = null
) : Coordinator {

  // onClickListener is left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListTitleTwoRowsCoordinator

    if (title != other.title) return false
    if (titleColor != other.titleColor) return false
    if (subtitleColor != other.subtitleColor) return false
    if (subtitle != other.subtitle) return false

    return true
  }

  override fun hashCode(): Int {
    // Example: an empty title and subtitle with colors a and b give 31*(31*a + b).
    var result = title.hashCode()
    result = 31 * result + titleColor
    result = 31 * result + subtitleColor
    result = 31 * result + subtitle.hashCode()
    return result
  }
}
