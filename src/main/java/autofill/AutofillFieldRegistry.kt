package autofill

/**
 * Holds the autofill fields by id together with a callback
 * to dispatch value changes back to the field
 *
 * Note: This class is NOT thread safe
 */
class AutofillFieldRegistry {

  val holders = mutableMapOf<Int, AutofillFieldHolder>()

  /**
   * Unknown ids and holders without a callback are ignored, and the call returns null.
   */
  fun dispatchValue(id: Int, value: String) =
      holders[id]?.onValueChanged?.invoke(value)
}
