/*
 * Title item for the title_a layout, built on LayoutStyleViewModel so its binding variable is
 * BuildConstants.DEFAULT_VALUE; equality and hash use the title and styleRes.
 */
package app.listitems

import app.resources2.LayoutRes

class TitleAViewModel(val title: String,
                      override val styleRes: Int = 0) : LayoutStyleViewModel(LayoutRes.title_a) {


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitleAViewModel) return false

    if (title != other.title) return false
    return styleRes == other.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "TitleAViewModel(title=$title, styleRes=$styleRes)"
  }
}
