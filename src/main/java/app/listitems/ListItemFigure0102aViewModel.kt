/*
 * Holds an image, title, right title, right subtitle, style id and optional listener, assembled
 * through the nested Builder because the constructor is protected. The image is kept only in this
 * class; the base class receives null, 0 and 0. Builder setters write into one shared instance,
 * and build() runs checkInit over the image and the three texts, then returns that instance.
 * Equality and hashing cover the image, texts and style, but not the listener.
 */
package app.listitems

import android.view.View
import androidx.annotation.StyleRes
import app.image2.ImageSource

/**
 * Has an image
 */
class ListItemFigure0102aViewModel protected constructor() : ImageItemBaseViewModel2(
  null, 0, 0
) {

  /**
   * Private and never handed to the base class; it is read only by equals, hashCode and toString.
   */
  private lateinit var image: ImageSource

  lateinit var title: String
    private set

  lateinit var rightTitle: String
    private set

  lateinit var rightSubtitle: String
    private set

  override var styleRes: Int = 0
    private set

  var onClickListener: View.OnClickListener? = null
    private set

  // region Builder

  @BuilderPattern
  class Builder {
    private var listItem: ListItemFigure0102aViewModel = ListItemFigure0102aViewModel()

    @BuilderPattern
    fun image(image: ImageSource) = apply {
      listItem.image = image
    }

    @BuilderPattern
    fun title(title: String) = apply {
      listItem.title = title
    }

    @BuilderPattern
    fun rightTitle(title: String) = apply {
      listItem.rightTitle = title
    }

    @BuilderPattern
    fun rightSubtitle(subtitle: String) = apply {
      listItem.rightSubtitle = subtitle
    }

    @BuilderPattern
    fun styleRes(@StyleRes styleRes: Int) = apply {
      listItem.styleRes = styleRes
    }

    @BuilderPattern
    fun onClickListener(onClickListener: View.OnClickListener?) = apply {
      listItem.onClickListener = onClickListener
    }

    /**
     * styleRes keeps 0 and onClickListener stays null when their setters are skipped, and setter
     * calls made after build still change the returned object.
     */
    fun build(): ListItemFigure0102aViewModel {
      checkInit(listItem::image) { listItem.image = it.get() }
      checkInit(listItem::title) { listItem.title = it.get() }
      checkInit(listItem::rightTitle) { listItem.rightTitle = it.get() }
      checkInit(listItem::rightSubtitle) { listItem.rightSubtitle = it.get() }
      return listItem
    }
  }
  // endregion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItemFigure0102aViewModel) return false

    if (image != other.image) return false
    if (title != other.title) return false
    if (rightTitle != other.rightTitle) return false
    if (rightSubtitle != other.rightSubtitle) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from image.hashCode(), so hashing before the image is set throws
    // UninitializedPropertyAccessException.
    var result = image.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + rightSubtitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItemFigure0102aViewModel(image=$image, title=$title, rightTitle=$rightTitle, rightSubtitle=$rightSubtitle, styleRes=$styleRes)"
  }
}
