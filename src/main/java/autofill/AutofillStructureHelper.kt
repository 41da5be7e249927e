/*
 * Static wrappers that pass each argument unchanged to the same-named call on the given
 * ViewStructure and return that call's result.
 */
package autofill

import android.view.ViewStructure

/**
 * Methods in this class mirror the APIs in `ViewStructure`
 * that we call directly.
 */
object AutofillStructureHelper {

  /**
   * The framework returns the index where the added children begin, and that index is what
   * newChild expects.
   */
  fun addChildCount(structure: ViewStructure, num: Int): Int {
    return structure.addChildCount(num)
  }

  fun newChild(structure: ViewStructure, index: Int): ViewStructure {
    return structure.newChild(index)
  }

  fun setDimens(
      structure: ViewStructure,
      left: Int,
      top: Int,
      scrollX: Int,
      scrollY: Int,
      width: Int,
      height: Int
  ) {
    structure.setDimens(left, top, scrollX, scrollY, width, height)
  }

  fun setId(
      structure: ViewStructure,
      id: Int,
      packageName: String?,
      entryName: String?,
      allId: String?
  ) {
    structure.setId(id, packageName, entryName, allId)
  }

}
