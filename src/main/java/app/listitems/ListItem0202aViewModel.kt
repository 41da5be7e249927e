/*
 * Holds a row's title, subtitle, right title, right subtitle, style id and optional click
 * listener, assembled through the nested Builder because the constructor is protected. Every
 * Builder setter writes into one shared instance. build() runs checkInit over the four texts and
 * returns that instance, so later setter calls still change it. Equality and hashing cover the
 * four texts and the style, but not the listener.
 */
package app.listitems

import android.view.View

/**
 * Does not have an image
 * Has four captions
 */
class ListItem0202aViewModel protected constructor() : StyledLayoutViewModel2(
  0, 0
) {

  lateinit var title: String
    private set

  lateinit var subtitle: String
    private set

  lateinit var rightTitle: String
    private set

  lateinit var rightSubtitle: String
    private set

  override var styleRes: Int = 0
    private set

  /**
   * Null by default and whenever the builder passes null. It is left out of equals, hashCode and
   * toString, so rows that differ only here are equal.
   */
  var onClickListener: View.OnClickListener? = null
    private set

  // region Builder

  @BuilderPattern
  class Builder {
    private var listItem: ListItem0202aViewModel = ListItem0202aViewModel()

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
    fun rightSubtitle(subtitle: String) = apply {
      listItem.rightSubtitle = subtitle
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
     * Only the four texts are checked: styleRes keeps 0 and onClickListener stays null when their
     * setters are skipped.
     */
    fun build(): ListItem0202aViewModel {
      checkInit(listItem::title) { listItem.title = it.get() }
      checkInit(listItem::subtitle) { listItem.subtitle = it.get() }
      checkInit(listItem::rightTitle) { listItem.rightTitle = it.get() }
      checkInit(listItem::rightSubtitle) { listItem.rightSubtitle = it.get() }
      return listItem
    }
  }
  // endregion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListItem0202aViewModel) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (rightTitle != other.rightTitle) return false
    if (rightSubtitle != other.rightSubtitle) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  /**
   * Folds four string hashes and styleRes using a multiplier of 31. Four empty texts with styleRes
   * 5 give 5, because an empty string hashes to 0.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + rightTitle.hashCode()
    result = 31 * result + rightSubtitle.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "ListItem0202aViewModel(title=$title, subtitle=$subtitle, rightTitle=$rightTitle, rightSubtitle=$rightSubtitle, styleRes=$styleRes)"
  }
}
