/*
 * List item model with a title and a style resource, passing 0 for both arguments of
 * StyledLayoutViewModel2; styleRes reads the private defaultStyleRes field.
 */
package app.listitems

import android.view.View

class ListItem0100cViewModel protected constructor() : StyledLayoutViewModel2(0, 0) {

  lateinit var title: String
    private set
  private var defaultStyleRes: Int = 0

  var clickListener: View.OnClickListener? = null
    private set

  override val styleRes: Int
    get() = defaultStyleRes

  /**
   * clickListener is not compared, and reading title before it is assigned throws because it is
   * lateinit.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ListItem0100cViewModel) return false

    if (title != o.title) return false
    return this.styleRes == o.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0100cViewModel(title=$title, styleRes=$styleRes)"
  }
}
