/*
 * Title item on LayoutStyleViewModel with layout 0, so layoutResId returns 0; styleRes reads the
 * private styleResValue field, and equality and hash use the title and that value.
 */
package app.listitems

class TitleBViewModel protected constructor() : LayoutStyleViewModel(0, 0) {

  lateinit var title: String
    private set

  private var styleResValue: Int = 0

  override val styleRes: Int
    get() = styleResValue


  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is TitleBViewModel) return false

    if (title != o.title) return false
    return styleRes == o.styleRes
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "TitleBViewModel(title=$title, styleRes=$styleRes)"
  }
}
