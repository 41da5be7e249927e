/*
 * Holds an image, title, right title and style id for the list_item_figure_0101_a layout, and also
 * wraps the image in an ImageItemViewModel for the base class. The click listener is set only by
 * the secondary constructor, which takes a non-null listener and has no default styleRes.
 * Equality, hashing and toString all skip the listener.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import app.resources2.LayoutRes

class ListItemFigure0101aViewModel(
    private val image: ImageSource,
    val title: String,
    val rightTitle: CharSequence,
    override val styleRes: Int = 0
) : ImageItemBaseViewModel2(
        ImageItemViewModel(
        image = image
    ),
  LayoutRes.list_item_figure_0101_a
) {

  var onClickListener: View.OnClickListener? = null
    private set

  constructor(
    image: ImageSource,
    title: String,
    rightTitle: CharSequence,
    clickListener : View.OnClickListener,
    styleRes: Int
  ) : this(image, title, rightTitle, styleRes) {
    this.onClickListener = clickListener
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItemFigure0101aViewModel) return false

    if (image != other.image) return false
    if (title != other.title) return false
    // Uses the equals of the CharSequence that was passed in, so a String never equals a
    // non-String sequence with the same characters.
    if (rightTitle != other.rightTitle) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItemFigure0101aViewModel(image=$image, title=$title, rightTitle=$rightTitle, styleRes=$styleRes)"
  }
}
