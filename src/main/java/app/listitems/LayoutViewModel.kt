/*
 * Gives a list item its layout id from the constructor and its binding variable id from
 * BuildConstants.DEFAULT_VALUE, and leaves styleRes for subclasses to supply.
 */
package app.listitems

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * Base class that has LayoutResId and BindingVariableId with default implementation
 */
abstract class LayoutViewModel(
  @LayoutRes layoutRes: Int,
  @StyleRes styleRes: Int = 0
) : BindableListItem() {

  /**
   * Supplied by each subclass, separately from the constructor styleRes, which is kept in
   * baseStyleRes.
   */
  abstract val styleRes: Int

  override val layoutResId: Int
    get() = layoutRes

  override val bindingVariableId: Int
    get() = defaultStyle

  @StyleRes
  private val defaultStyle: Int =  BuildConstants.DEFAULT_VALUE

  @LayoutRes
  private val layoutRes = layoutRes

  @StyleRes
  private val baseStyleRes = styleRes
}
