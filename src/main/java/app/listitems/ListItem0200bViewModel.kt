/*
 * List item model for list_item_0200_b with a title, a subtitle and a style resource; because the
 * setter is private, its click listener can only be given through the secondary constructor.
 */
package app.listitems

import android.view.View
import app.resources2.LayoutRes

class ListItem0200bViewModel(val title: String,
                             val subtitle: String,
                             override val styleRes : Int = 0) : StyledLayoutViewModel2(LayoutRes.list_item_0200_b) {

  var clickListener: View.OnClickListener? = null
    private set

  /**
   * Runs the primary constructor first, then assigns the listener; whether the third argument is
   * an Int or a listener decides which constructor applies.
   */
  constructor(title: String, subtitle: String, clickListener: View.OnClickListener, styleRes: Int = 0) : this(title, subtitle, styleRes) {
    this.clickListener = clickListener
  }


  /**
   * Leaves out clickListener, as hashCode does, so a different listener never affects equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItem0200bViewModel) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    return styleRes == other.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0200bViewModel(title=$title, subtitle=$subtitle, styleRes=$styleRes)"
  }
}
