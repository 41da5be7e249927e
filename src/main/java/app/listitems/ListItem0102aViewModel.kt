/*
 * List item model with a title, a right title, a right subtitle and a style resource, built on
 * StyledLayoutViewModel2 with layout and style arguments 0; styleRes reads the private
 * defaultStyleRes field.
 */
package app.listitems

import android.view.View

class ListItem0102aViewModel protected constructor() : StyledLayoutViewModel2(0, 0) {

  lateinit var title: String
    private set

  lateinit var rightTitle: String
    private set

  lateinit var rightSubtitle: String
    private set

  private var defaultStyleRes: Int = 0

  var clickListener: View.OnClickListener? = null
    private set


  override val styleRes: Int
    get() = defaultStyleRes

  /**
   * Compares the three strings and styleRes but not clickListener; reading any lateinit string
   * that has not been assigned throws here, and the same holds in hashCode and toString.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ListItem0102aViewModel) return false

    if (title != o.title) return false
    if (rightTitle != o.rightTitle) return false
    if (rightSubtitle != o.rightSubtitle) return false
    return this.styleRes == o.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + rightSubtitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0102aViewModel(title=$title, rightTitle=$rightTitle, rightSubtitle=$rightSubtitle, styleRes=$styleRes)"
  }
}
