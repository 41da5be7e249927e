/*
 * Carries a list title's text, color, optional click listener and optional gravity. Gravity
 * defaults to null.
 */
package app.components

import android.view.View
import app.component.Coordinator
import app.resources2.ColorRes

data class ListTitleCoordinator(
  val title: CharSequence = "",
  val onClickListener: View.OnClickListener? = null,
  val titleTextColor: Int = ColorRes.torrevik_lumin_5,
  val gravity: Int? = null
) : Coordinator {

  // onClickListener is left out of equality; gravity is left out of hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListTitleCoordinator

    if (title != other.title) return false
    if (titleTextColor != other.titleTextColor) return false
    if (gravity != other.gravity) return false

    return true
  }

  override fun hashCode(): Int {
    // Instances that differ only in gravity are unequal yet share a hash. This still keeps the
    // hash contract, since equal instances always agree on title and color.
    var result = title.hashCode()
    result = 31 * result + titleTextColor
    return result
  }
}
