/*
 * Holds left and right caption text and a style id for the caption_b layout, and compares and
 * hashes instances by all three values.
 */
package app.listitems

import app.resources2.LayoutRes

class CaptionBViewModel(
  val titleLeft: String,
  val titleRight: String = "",
  override val styleRes: Int = 0
) : StyledLayoutViewModel(LayoutRes.caption_b) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CaptionBViewModel) return false

    if (titleLeft != other.titleLeft) return false
    if (titleRight != other.titleRight) return false
    if (styleRes != other.styleRes) return false

    return true
  }

  /**
   * Fields are folded with a multiplier of 31. For example, titleLeft "a", an empty titleRight and
   * styleRes 0 give 97*31 = 3007, then 3007*31 = 93217.
   */
  override fun hashCode(): Int {
    var result = titleLeft.hashCode()
    result = 31 * result + titleRight.hashCode()
    result = 31 * result + styleRes
    return result
  }

  override fun toString(): String {
    return "CaptionBViewModel(titleLeft=$titleLeft, titleRight=$titleRight, styleRes=$styleRes)"
  }
}
