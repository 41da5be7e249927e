/*
 * List item model for the caption_a layout with a left title, a right title and a style resource,
 * built on StyledLayoutViewModel; equals, hashCode and toString all read exactly these three
 * fields.
 */
package app.listitems

import app.resources2.LayoutRes

class CaptionAViewModel(val titleLeft: String,
                        val titleRight: String = "",
                        override val styleRes: Int = 0) : StyledLayoutViewModel(LayoutRes.caption_a) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CaptionAViewModel) return false

    if (titleLeft != other.titleLeft) return false
    if (titleRight != other.titleRight) return false
    return styleRes == other.styleRes
  }

  /**
   * Folds in the same fields that equals compares, so equal items always hash alike.
   */
  override fun hashCode(): Int {
    var result = titleLeft.hashCode()
    result = 31 * result + titleRight.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "CaptionAViewModel(titleLeft=$titleLeft, titleRight=$titleRight, styleRes=$styleRes)"
  }
}
