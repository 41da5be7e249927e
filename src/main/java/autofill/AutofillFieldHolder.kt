/*
 * Bundles one autofill field's items, optional state and optional value-change callback, with
 * equality and hashing over all three fields.
 */
package autofill

import state.AutofillState

/**
 * Container to hold meta info and the state of an
 * autofill-enabled field view
 */
class AutofillFieldHolder(
    val items: List<AutofillItem>,
    val state: AutofillState?,
    val onValueChanged: ((String) -> kotlin.Unit)?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutofillFieldHolder) return false
    if (items != other.items) return false
    if (state != other.state) return false
    if (onValueChanged != other.onValueChanged) return false
    return true
  }

  /**
   * Mixes the same fields that equals checks using multiply-by-31 steps, counting a null state or
   * callback as 0, so equal holders hash alike.
   */
  override fun hashCode(): Int {
    var result = items.hashCode()
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (onValueChanged?.hashCode() ?: 0)
    return result
  }

  companion object
}
