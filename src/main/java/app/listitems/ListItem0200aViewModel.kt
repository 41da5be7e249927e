/*
 * List item model for list_item_0200_a holding a title, a subtitle and a style resource, with an
 * optional click listener that can be passed to the secondary constructor or set later.
 */
package app.listitems

import android.view.View
import app.resources2.LayoutRes

class ListItem0200aViewModel(val title: String,
                             val subtitle: String,
                             override val styleRes: Int = 0) : StyledLayoutViewModel2(LayoutRes.list_item_0200_a) {

  var clickListener: View.OnClickListener? = null

  /**
   * Delegates to the primary constructor, then stores the listener; overload resolution picks this
   * constructor when the third argument is a listener and the primary one when it is an Int.
   */
  constructor(title: String, subtitle: String, clickListener: View.OnClickListener, styleRes: Int = 0) : this(title, subtitle, styleRes) {
    this.clickListener = clickListener
  }



  /**
   * The listener is left out, so items that differ only in listener compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItem0200aViewModel) return false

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
    return "ListItem0200aViewModel(title=$title, subtitle=$subtitle, styleRes=$styleRes)"
  }
}
