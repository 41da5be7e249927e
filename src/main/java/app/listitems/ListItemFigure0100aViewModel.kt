/*
 * Holds an image, a title, an optional click listener, an optional id and a style id for the
 * list_item_figure_0100_a layout, and wraps the image in an ImageItemViewModel for the base class.
 * Equality and hashing use the image, title, id and style, but not the listener.
 */
package app.listitems

import android.view.View
import app.image2.ImageSource
import app.resources2.LayoutRes

/**
 *  Does not have a subtitle
 */
class ListItemFigure0100aViewModel(
    private val image: ImageSource,
    val title: String,
    val clickListener: View.OnClickListener? = null,
    val id: Long? = 0,
    override val styleRes: Int = 0
  ) : ImageItemBaseViewModel2(
  ImageItemViewModel(
      image = image
  ),
  LayoutRes.list_item_figure_0100_a
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListItemFigure0100aViewModel

    if (image != other.image) return false
    if (title != other.title) return false
    if (id != other.id) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + title.hashCode()
    // A null id adds 0, the same as id 0, so the two hash alike even though equals tells them
    // apart.
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItemFigure0100aViewModel(image=$image, title=$title, clickListener=$clickListener, id=$id, styleRes=$styleRes)"
  }
}
