/*
 * Holds a row's title, subtitle, right title, style id and optional click listener, created
 * through the nested Builder because the constructor is protected. Builder setters write into one
 * shared instance. build() runs checkInit over the three texts and returns that instance, so
 * setters called afterwards still change it. Equality and hashing cover the texts and the style,
 * but not the listener.
 */
package app.listitems

import android.view.View

// Does not have an image
class ListItem0201aViewModel protected constructor() : StyledLayoutViewModel2(
  0, 0
) {

  lateinit var title: String
    private set

  lateinit var subtitle: String
    private set

  lateinit var rightTitle: String
    private set

  override var styleRes: Int = 0
    private set

  /**
   * Null by default and whenever the builder passes null. It is left out of equals, hashCode and
   * toString, so rows that differ only in their listener are equal.
   */
  var onClickListener: View.OnClickListener? = null
    private set

  // region Builder

  @BuilderPattern
  class Builder {
    private var listItem: ListItem0201aViewModel = ListItem0201aViewModel()

    @BuilderPattern
    fun title(title: String) = apply {
      listItem.title = title
    }

    @BuilderPattern
    fun subtitle(subtitle: String) = apply {
      listItem.subtitle = subtitle
    }

    @BuilderPattern
    fun rightTitle(title: String) = apply {
      listItem.rightTitle = title
    }

    @BuilderPattern
    fun styleRes(styleRes: Int) = apply {
      listItem.styleRes = styleRes
    }

    @BuilderPattern
    fun onClickListener(onClickListener : View.OnClickListener?) = apply {
      listItem.onClickListener = onClickListener
    }

    /**
     * styleRes and onClickListener are optional: styleRes keeps 0 and the listener stays null when
     * their setters are skipped.
     */
    fun build(): ListItem0201aViewModel {
      checkInit(listItem::title) { listItem.title = it.get() }
      checkInit(listItem::subtitle) { listItem.subtitle = it.get() }
      checkInit(listItem::rightTitle) { listItem.rightTitle = it.get() }
      return listItem
    }
  }
  // endregion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItem0201aViewModel) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (rightTitle != other.rightTitle) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  /**
   * Reads all three lateinit texts, so hashing an item built without them throws
   * UninitializedPropertyAccessException.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0201aViewModel(title=$title, subtitle=$subtitle, rightTitle=$rightTitle, styleRes=$styleRes)"
  }
}
