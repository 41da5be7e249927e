package app.listitems

import app.resources2.BuildConstants
import app.soltevio.model.BindableListItem

/**
 * layoutRes is the item's layout; its binding variable is always
 * BuildConstants.DEFAULT_VALUE.
 */
abstract class LayoutStyleViewModel protected constructor(private val layoutRes: Int, styleRes: Int = 0) : BindableListItem() {
    private val defaultStyleRes: Int = BuildConstants.DEFAULT_VALUE

    override fun bindingVariableId(): Int {
        return defaultStyleRes
    }

    override fun layoutResId(): Int {
        return layoutRes
    }

    abstract val styleRes: Int
}
