/*
 * Abstract list item base that fixes the binding variable but does not override layoutResId;
 * layoutResId and styleRes are left to BindableListItem or subclasses.
 */
package app.listitems

import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * bindingVariableId always returns BuildConstants.DEFAULT_VALUE, and subclasses supply styleRes.
 */
abstract class StyleViewModel
constructor(styleRes: Int = 0) : BindableListItem() {
  private val defaultStyleRes: Int = BuildConstants.DEFAULT_VALUE

  override fun bindingVariableId(): Int {
    return defaultStyleRes
  }

  abstract val styleRes: Int
}
