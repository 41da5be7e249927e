/*
 * Holds a row's title, subtitle, right title and style id from the constructor, plus a click
 * listener that only the secondary constructor sets. Equality, hashing and toString use only the
 * texts and the style, so rows that differ only in their listener compare equal.
 */
package app.listitems

import android.view.View
import app.resources2.LayoutRes

// Does not have an image
class ListItem0201bViewModel(
  val title: String,
  val subtitle: String,
  val rightTitle: String,
  override val styleRes: Int = 0
) : StyledLayoutViewModel2(LayoutRes.list_item_0201_b) {

  /**
   * Stays null when the primary constructor is used; the secondary constructor is the only code in
   * this class that assigns it.
   */
  var onClickListener: View.OnClickListener? = null
    private set

  /**
   * Delegates to the primary constructor with an empty right title, then stores the listener.
   */
  constructor(title: String, subtitle: String, onClickListener: View.OnClickListener, styleRes: Int = 0) : this(title, subtitle, "", styleRes) {
    this.onClickListener = onClickListener
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItem0201bViewModel) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (rightTitle != other.rightTitle) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0201bViewModel(title=$title, subtitle=$subtitle, rightTitle=$rightTitle, styleRes=$styleRes)"
  }
}
