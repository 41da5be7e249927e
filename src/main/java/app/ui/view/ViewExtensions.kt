/*
 * Small View helpers for visibility, margins and padding. The margin and padding helpers take
 * dimension resource ids rather than pixels, turn them into pixel offsets, and leave any side
 * passed as null unchanged.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup

fun View.hide() {
  // INVISIBLE keeps the view's space in the layout, unlike the GONE used by setVisible(false).
  visibility = View.INVISIBLE
}

fun View.setMargins(
  start: Int? = null,
  top: Int? = null,
  end: Int? = null,
  bottom: Int? = null
) {
  // Views whose layout params have no margins are left untouched.
  if (layoutParams is ViewGroup.MarginLayoutParams) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
      if (start != null) leftMargin = resources.getDimensionPixelOffset(start)
      if (top != null) topMargin = resources.getDimensionPixelOffset(top)
      if (end != null) rightMargin = resources.getDimensionPixelOffset(end)
      if (bottom != null) bottomMargin = resources.getDimensionPixelOffset(bottom)
    }
  }
}

fun View.setPaddings(
  start: Int? = null,
  top: Int? = null,
  end: Int? = null,
  bottom: Int? = null
) {
  // A side passed as null keeps the view's current padding, so one side can be changed alone.
  val startPadding = if (start != null) resources.getDimensionPixelOffset(start) else paddingLeft
  val topPadding = if (top != null) resources.getDimensionPixelOffset(top) else paddingTop
  val endPadding = if (end != null) resources.getDimensionPixelOffset(end) else paddingEnd
  val bottomPadding = if (bottom != null) resources.getDimensionPixelOffset(bottom) else paddingBottom

  setPadding(startPadding, topPadding, endPadding, bottomPadding)
}

fun View.setVisible(isVisible: Boolean) {
  // False gives GONE, so the hidden view takes up no space in the layout.
  visibility = if (isVisible) View.VISIBLE else View.GONE
}
