/*
 * Holds a subhead's title, subtitle, an optional subtitle drawable id and a style id, filled in
 * through the nested Builder because the constructor is protected. Builder setters write into one
 * shared instance, and build() returns that instance after running checkInit over title and
 * subtitle. Equality and hashing cover all four fields.
 */
package app.listitems

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * Does not have an image
 * Has two captions
 */
class H2SubheadViewModel protected constructor() : LayoutViewModel(
  0, 0
) {

  lateinit var title: String
    private set

  lateinit var subtitle: String
    private set

  /**
   * Stays 0 unless the builder sets it; that 0 still takes part in equals and hashCode.
   */
  @DrawableRes
  private var subtitleDrawableRes: Int = 0

  override var styleRes: Int = 0
    private set

  // region Builder

  @BuilderPattern
  class Builder {
    private var listItem: H2SubheadViewModel = H2SubheadViewModel()

    @BuilderPattern
    fun title(title: String) = apply {
      listItem.title = title
    }

    @BuilderPattern
    fun subtitle(subtitle: String) = apply {
      listItem.subtitle = subtitle
    }

    @BuilderPattern
    fun subtitleDrawableRes(@DrawableRes subtitleDrawableRes: Int) = apply {
      listItem.subtitleDrawableRes = subtitleDrawableRes
    }

    @BuilderPattern
    fun styleRes(@StyleRes styleRes: Int) = apply {
      listItem.styleRes = styleRes
    }

    /**
     * Only title and subtitle are checked. The drawable and style ids keep 0 when their setters
     * are skipped, and later setter calls still change the returned object.
     */
    fun build(): H2SubheadViewModel {
      checkInit(listItem::title) { listItem.title = it.get() }
      checkInit(listItem::subtitle) { listItem.subtitle = it.get() }
      return listItem
    }
  }
  // endregion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is H2SubheadViewModel) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (subtitleDrawableRes != other.subtitleDrawableRes) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + subtitleDrawableRes
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "H2SubheadViewModel(title=$title, subtitle=$subtitle, subtitleDrawableRes=$subtitleDrawableRes, styleRes=$styleRes)"
  }
}
