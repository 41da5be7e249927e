/*
 * Tints toolbar navigation and overflow icons through DrawableTinter, and only when that icon is
 * set.
 */
package app.common.rxutils

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import app.goals4.DrawableTinter
import com.torrevik.R

fun Toolbar.tintNavigationIcon() {
  val icon = navigationIcon
  if (icon != null) {
    // The navigation icon is replaced with the drawable DrawableTinter returns for the fixed
    // navigation arrow color.
    navigationIcon = DrawableTinter.tintDrawable(context, icon, R.color.navigation_arrow_color)
  }
}

fun Toolbar.tintNavigationIconWith(@ColorRes color: Int) {
  val icon = navigationIcon
  if (icon != null) {
    // A toolbar without a navigation icon is left alone.
    DrawableTinter.tintDrawable(context, icon, color)
  }
}

fun Toolbar.tintOverflowIcon(@ColorRes color: Int) {
  val icon = overflowIcon
  if (icon != null) {
    DrawableTinter.tintDrawable(context, icon, color)
  }
}
