/*
 * Describes a row of stacked squircle images that share one icon size and one border color; every
 * field takes part in equals and hashCode.
 */
package ui.coordinators

import app.component.Coordinator
import app.resources2.ColorRes
import app.resources2.Dimens

public class StackedImagesCoordinator(
  public val squircleImagesList: List<SquircleImageCoordinator> = emptyList(),
  public val iconSize: Int = Dimens.image_size_lagom,
  public val borderColor: Int = ColorRes.torrevik_white
) : Coordinator {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StackedImagesCoordinator) return false
    if (squircleImagesList != other.squircleImagesList) return false
    if (iconSize != other.iconSize) return false
    if (borderColor != other.borderColor) return false

    return true
  }

  override fun hashCode(): Int {
    var result = squircleImagesList.hashCode()
    // The size and color Ints are added as they are, because an Int's hash is its own value.
    result = 31 * result + iconSize
    result = 31 * result + borderColor
    return result
  }

  override fun toString(): String {
    return "StackedImagesCoordinator(squircleImagesList=$squircleImagesList, iconSize=$iconSize, borderColor=$borderColor)"
  }

}
