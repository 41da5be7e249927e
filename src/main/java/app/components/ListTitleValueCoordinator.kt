/*
 * Carries a list row that pairs a title, with its color and drawable icon, against a value text
 * and its color, plus an optional click listener. The listener takes no part in equality or
 * hashing.
 */
package app.components

import android.view.View
import androidx.annotation.DrawableRes
import app.component.Coordinator
import app.resources2.ColorRes

data class ListTitleValueCoordinator(
  val title: CharSequence = "",
  val titleColor: Int = ColorRes.torrevik_lumin_60,
  @DrawableRes
  val titleIcon: Int = 0,
  val value: CharSequence = "",
  val valueColor: Int = ColorRes.torrevik_lumin_0,
  val onClickListener: View.OnClickListener? = null
) : Coordinator {

  // onClickListener is left out of equality and hashing.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListTitleValueCoordinator

    if (title != other.title) return false
    if (titleColor != other.titleColor) return false
    if (titleIcon != other.titleIcon) return false
    if (valueColor != other.valueColor) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashing folds valueColor in before titleIcon, unlike the order in equals. Both still use the
    // same five fields, so equal instances hash alike.
    var result = title.hashCode()
    result = 31 * result + titleColor
    result = 31 * result + valueColor
    result = 31 * result + titleIcon
    result = 31 * result + value.hashCode()
    return result
  }
}
