/*
 * Holds an image, title, subtitle, id, click listener and style id for the list_item_figure_0200_a
 * layout. The constructor requires every one of them and has no defaults, and it wraps the image
 * in an ImageItemViewModel for the base class. Equality and hashing leave out the listener.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import app.resources2.LayoutRes

/**
 * Has an image
 * Has two captions.
 */
class ListItemFigure0200aViewModel(
  private val image: ImageSource,
  val title: String,
  val subtitle: String,
  val id: Long?,
  val clickListener: View.OnClickListener?,
  override val styleRes: Int
): ImageItemBaseViewModel2(
  ImageItemViewModel(
    image = image
  ),
  LayoutRes.list_item_figure_0200_a
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListItemFigure0200aViewModel

    if (image != other.image) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (id != other.id) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + subtitle.hashCode()
    // A null id adds 0, the same as id 0; equals still tells the two apart.
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItemFigure0200aViewModel(image=$image, title=$title, subtitle=$subtitle, id=$id, clickListener=$clickListener, styleRes=$styleRes)"
  }
}
