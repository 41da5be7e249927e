/*
 * Holds mutable state for one selectable text entry: a fixed id, a text delegate, optional
 * coordinates and layout results, a position-change callback and start and end positions.
 */
package app.selection

import a0.d_2
import d1.f_2
import l1.x_2
import app.selection.e_2

class SelectableText internal constructor(
  textDelegate: e_2,
  selectableId: Long
) {
  val selectableId: Long = selectableId

  var textDelegate: e_2 = textDelegate

  var coordinates: d_2? = null

  var layoutResult: f_2? = null

  var textLayoutResult: x_2? = null

  /**
   * Defaults to a callback that does nothing, so callers can invoke it before one is assigned.
   */
  var onPositionChange: (x_2) -> Unit = NoOpCallback

  var startPosition: Long = s0.f_2.b.c()

  var endPosition: Long = t0.s_2.b.e()

  private object NoOpCallback : (x_2) -> Unit {
    override fun invoke(p1: x_2) {}
  }
}
