package app.components

import androidx.annotation.ColorRes
import app.component.Coordinator
import com.torrevik.design.widgets.QNumPad

/**
 * We need to implement a custom equals/hashCode contract as there are field(s) that require reference equality.
 */
class NumPadCoordinator(
  val onNumPadClickListener: QNumPad.OnNumPadClickListener? = null,
  @ColorRes val backgroundColor: Int? = null
) : Coordinator {
  /**
   * Two instances holding the same listener and color are still unequal.
   */
  override fun equals(other: Any?) = this === other
  /**
   * A constant hash stays consistent with identity equality.
   */
  override fun hashCode() = 1
  override fun toString() =
    "NumPadCoordinator(onNumPadClickListener=$onNumPadClickListener, backgroundColor=$backgroundColor)"
}
