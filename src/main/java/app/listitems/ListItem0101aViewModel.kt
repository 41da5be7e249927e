/*
 * List item model for list_item_0101_a with a String title, a CharSequence right title and a style
 * resource; equals, hashCode and toString use those three fields and leave out clickListener.
 */
package app.listitems

import android.view.View
import app.resources2.LayoutRes

class ListItem0101aViewModel(val title: String, val rightTitle: CharSequence, override val styleRes: Int = 0) : StyledLayoutViewModel2(LayoutRes.list_item_0101_a) {

  var clickListener: View.OnClickListener? = null
    private set


  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ListItem0101aViewModel) return false

    if (title != o.title) return false
    // This uses rightTitle's own equals, so a String and a SpannableString holding the same
    // characters can compare unequal.
    if (rightTitle != o.rightTitle) return false
    return styleRes == o.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0101aViewModel(title=$title, rightTitle=$rightTitle, styleRes=$styleRes)"
  }
}
